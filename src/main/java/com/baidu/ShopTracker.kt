package com.baidu

/**
 * Usage events of the skin shop's screens, counted by [StatisticsManager]: a click on an element
 * (with the value that tells its variant apart) and a page being shown.
 */
object ShopTracker {
    /** Counts a click on element id, keyed by value (e.g. "1" for a checked box). */
    @JvmStatic
    fun trackClick(id: Int, value: String) {
        StatisticsManager.getInstance().addCount(id, value)
    }

    /** Counts page id being shown. */
    @JvmStatic
    fun trackPageShow(id: Int) {
        StatisticsManager.getInstance().addCount(id)
    }
}
