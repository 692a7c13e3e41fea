/*
 * Shows the skin ranking screen. onCreate builds the binding, subscribes to the view model's
 * state, sets the app bar and asks for the tabs. handleState turns each state into a loading view,
 * an error view with retry, or the loaded tabs. One tab is shown as a single SkinRankItemFragment
 * in the single layout, with the tab strip and pager hidden. Several tabs go into a ViewPager with
 * SkinRankPagerAdapter, and TabLayoutMediator labels each tab from the same list.
 */
package com.baidu.input.shop.ui.skin.rank

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.DefaultProvider
import com.baidu.ExceptionWrapper
import com.baidu.IdRes
import com.baidu.SharedPrefsStore
import com.baidu.SkinRankBinding
import com.baidu.SkinRankPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.baidu.Marker8
import com.baidu.SharedPrefsProvider
import com.baidu.input_vivo.R
import com.baidu.WrapperValue
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shop.repository.skin.model.SkinRankTabModel
import com.baidu.input.shopbase.ui.base.ImeShopBaseActivity
import com.google.android.material.tabs.TabLayout

@Route(path = "/shop_skin/skin-rank")
class SkinRankActivity : ImeShopBaseActivity() {
    companion object {
        /**
         * Builds an Intent aimed at this activity and returns the result of
         * SharedPrefsProvider.wrapIntent on it, typed as SharedPrefsStore.
         */
        fun createIntent(context: Context): SharedPrefsStore {
            AppMethodBeat.i(50680)
            val t = SharedPrefsProvider.wrapIntent(Intent(context, SkinRankActivity::class.java))
            AppMethodBeat.o(50680)
            return t
        }

        init {
            AppMethodBeat.i(63675)
            AppMethodBeat.o(63675)
        }
    }

    val viewModel: SkinRankViewModel by viewModels()
    private lateinit var binding: SkinRankBinding
    private lateinit var adapter: SkinRankPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(63668)
        super.onCreate(savedInstanceState)
        binding = SkinRankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The observer is registered only after binding is assigned, because handleState reads the
        // lateinit binding and would throw if it were not set yet.
        viewModel.getState().observe(this) { handleState(it) }
        binding.appBar.apply {
            setTitle(getString(R.string.skin_rank_title))
            showBackIcon { finish() }
        }
        // Tabs are requested after the observer exists; LiveData holds the latest state for the
        // observer until this activity is started.
        viewModel.loadTabs()
        AppMethodBeat.o(63668)
    }

    private fun handleState(e: Marker8) {
        AppMethodBeat.i(63669)
        when (e) {
            is DefaultProvider -> {
                binding.loading.showLoading()
            }
            is ExceptionWrapper -> {
                // The retry action calls the same viewModel.loadTabs() as onCreate.
                binding.loading.showError {
                    viewModel.loadTabs()
                }
            }
            is WrapperValue -> {
                // The !! throws NullPointerException if the WrapperValue carries null.
                val tabs = e.getValue<List<SkinRankTabModel>>()!!

                // With an empty list neither branch runs, yet showContent is still called below.
                if (tabs.isNotEmpty()) {
                    // For example, a list of one tab goes to showSingleTab; a list of three builds
                    // a pager with three pages and three labelled tabs.
                    if (tabs.size == 1) {
                        showSingleTab(tabs[0])
                    } else {
                        showTabs(tabs)
                    }
                }
                binding.loading.showContent()
            }
        }
        AppMethodBeat.o(63669)
    }

    private fun showSingleTab(model: SkinRankTabModel) {
        AppMethodBeat.i(63670)
        binding.singleLayout.visibility = View.VISIBLE
        binding.tabLayout.visibility = View.GONE
        binding.viewPager.visibility = View.GONE
        supportFragmentManager.beginTransaction().apply {
            // replace swaps out any fragment already in single_layout, so a later success state
            // does not stack a second fragment; model.id becomes the fragment's tabId argument.
            replace(IdRes.single_layout, SkinRankItemFragment.newInstance(model.id))
        }.commit()
        AppMethodBeat.o(63670)
    }

    private fun showTabs(tabs: List<SkinRankTabModel>) {
        AppMethodBeat.i(63671)
        // A new adapter is built on every call, so a repeated success state replaces the pages
        // rather than adding to them.
        adapter = SkinRankPagerAdapter(tabs, this)
        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tabs, tab, position)
        }.attach()
        AppMethodBeat.o(63671)
    }

    private fun configureTab(tabs: List<SkinRankTabModel>, tab: TabLayout.Tab, position: Int) {
        AppMethodBeat.i(63673)
        // position indexes the same list the adapter was built from, so tab labels line up with
        // pages.
        tab.text = tabs[position].name
        AppMethodBeat.o(63673)
    }

    init {
        AppMethodBeat.i(63666)
        AppMethodBeat.o(63666)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        AppMethodBeat.at(this, hasFocus)
    }
}
