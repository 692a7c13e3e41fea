package com.baidu

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The pages of a tabbed screen: each tab makes its own page. */
class TabPagerAdapter(private val tabs: List<TabInfo>, activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment = tabs[position].createFragment()

    /** A tab: its key, its title, whether it shows, and how its page is made. */
    class TabInfo(
        val key: String,
        private val titleRes: Int,
        private val enabled: Boolean,
        private val factory: () -> Fragment
    ) {
        fun titleRes(): Int = titleRes

        fun isEnabled(): Boolean = enabled

        fun createFragment(): Fragment = factory()
    }
}
