package com.baidu

import android.view.View

/**
 * On click, asks the customizer to apply the font token. If there is no customizer or it declines,
 * sends the token to the font-detail handler, and optionally reports the click.
 */
internal class FontTokenClickListener(private val fontToken: String, private val reportClick: Boolean = false) : ItemClickListener2() {

    override fun onViewAttached(view: View) = Unit

    override fun onClick(view: View) {
        super.onClick(view)
        val customizer: ImeCustomizer? = ModuleHolderManager.getInstance().getCustomizer()
        if (customizer == null || !customizer.applyTextStyle(view, fontToken, reportClick)) {
            ClickEventHub.getInstance().fontDetailClick.get().onMessage(view.context, fontToken)
        }
        if (reportClick) {
            ShopStats.applyStatistics(50416, fontToken)
        }
    }

}
