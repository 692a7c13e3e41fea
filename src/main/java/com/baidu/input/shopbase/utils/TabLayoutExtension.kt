package com.baidu.input.shopbase.utils

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * Sets the tabs' typeface: bold or not for the selected tab and for the others, kept as the
 * selection moves.
 */
fun TabLayout.setTabTypeface(selectedBold: Boolean, unselectedBold: Boolean) {
    fun apply(tab: TabLayout.Tab?, selected: Boolean) {
        val bold = if (selected) selectedBold else unselectedBold
        (0 until (tab?.view?.childCount ?: 0)).map { tab!!.view.getChildAt(it) }.filterIsInstance<TextView>()
            .forEach { it.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT }
    }
    for (i in 0 until tabCount) {
        apply(getTabAt(i), i == selectedTabPosition)
    }
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) = apply(tab, true)

        override fun onTabUnselected(tab: TabLayout.Tab?) = apply(tab, false)

        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    })
}
