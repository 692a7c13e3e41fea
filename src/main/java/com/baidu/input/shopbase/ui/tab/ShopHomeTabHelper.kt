package com.baidu.input.shopbase.ui.tab

import androidx.fragment.app.Fragment

/**
 * The shop home's tab events for its pages: a page registers its listener under its tab's tag
 * while it is shown, and the home tells it when its tab is chosen again.
 */
object ShopHomeTabHelper {

    interface TabListener {
        fun onTabReselected(fragment: Fragment)
    }

    private val listeners = mutableMapOf<String, TabListener>()

    @JvmStatic
    fun register(tag: String, listener: TabListener) {
        listeners[tag] = listener
    }

    @JvmStatic
    fun unregister(tag: String, listener: TabListener) {
        if (listeners[tag] === listener) {
            listeners.remove(tag)
        }
    }

    /** The tab of the tag was chosen while it was shown: its page's listener hears it. */
    @JvmStatic
    fun notifyReselected(tag: String, fragment: Fragment) {
        listeners[tag]?.onTabReselected(fragment)
    }
}
