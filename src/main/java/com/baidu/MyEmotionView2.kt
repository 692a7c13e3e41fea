package com.baidu

/**
 * The "my emotions" page as its presenter drives it: the loading state, the main list of rows and
 * the tab strip under it.
 */
interface MyEmotionView2 {
    fun onItemRemoved(position: Int)

    fun onItemInserted(position: Int)

    fun refreshTabs()

    fun removeEmptyView()

    /** Shows the list, refreshed when [notifyDataChanged], at [position] when [isScrollToTargetPosition]. */
    fun refreshMainList(position: Int, notifyDataChanged: Boolean, isScrollToTargetPosition: Boolean)

    fun showLoading()

    fun showEmptyView()

    fun scrollTabTo(position: Int, offset: Int, notifyDataChanged: Boolean)

    fun updateHeight()

    /** A sticker is being sent: the spinner shows over the list. */
    fun showLoadingAnimation()

    fun hideLoadingView()
}
