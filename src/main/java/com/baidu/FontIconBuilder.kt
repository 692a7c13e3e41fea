/*
 * Fills a BottomNavItem from a title, icons and a tag. create uses one icon for both states, and
 * withIcon can then replace the unselected icon and returns the builder for chaining.
 */
package com.baidu

import com.baidu.input.shop.widget.bottomnav.IconResource

internal class FontIconBuilder private constructor(
    selectedIcon: IconResource<*>,
    unselectedIcon: IconResource<*>,
    tabInfo: SpannableTitle, tag: Any?
) {
    val builder = BottomNavItem()

    companion object {
        fun create(iconResource: IconResource<*>, fontItem: SpannableTitle, tag: Any?)
                = FontIconBuilder(iconResource, iconResource, fontItem, tag)
    }

    init {
        builder.apply {
            this.tabInfo = tabInfo
            this.selectedIcon = selectedIcon
            this.unselectedIcon = unselectedIcon
            this.tag = tag
        }
    }

    fun withIcon(unselectedIcon: IconResource<*>): FontIconBuilder {
        builder.unselectedIcon = unselectedIcon
        return this
    }

}
