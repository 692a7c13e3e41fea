/*
 * When the font shop tab is reselected, expands the owner's app bar and scrolls its dynamic
 * content back to the top.
 */
package com.baidu.input.shop.font.ui.home

import androidx.fragment.app.Fragment
import com.baidu.input.shopbase.ui.tab.ShopHomeTabHelper

class TabSwitchListener(private val owner: FontShopFragment) : ShopHomeTabHelper.TabListener {
    override fun onTabReselected(fragment: Fragment) {
        owner.resetAppBarBehavior()
        owner.dynamicView.scrollToTop()
    }
}
