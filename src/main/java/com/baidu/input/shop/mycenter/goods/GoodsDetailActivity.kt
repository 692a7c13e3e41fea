/*
 * Shows the user's purchased goods as pages (skins, fonts, AI avatars) in a ViewPager2, but only
 * after a network-use check passes. onCreate inflates the layout inside that check's success
 * callback and observes three view model streams: purchase state feeds handleState, the loading
 * flag shows or hides the cancel view, and a delete-done flag triggers a refetch. Each loaded
 * state rebuilds the tabs through initTabs, which first removes the previous page callback and tab
 * mediator, then restores the remembered page. Back press clears the loading flag before it is
 * allowed to close the screen.
 */
package com.baidu.input.shop.mycenter.goods

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.baidu.DefaultProvider
import com.baidu.ExceptionWrapper
import com.baidu.Marker8
import com.baidu.R
import com.baidu.WrapperValue
import com.baidu.GoodsDetailBinding
import com.baidu.ModuleHolderManager
import com.baidu.TabPagerAdapter.TabInfo
import com.google.android.material.tabs.TabLayoutMediator
import com.baidu.TabPagerAdapter
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.acgfont.ImeTextView
import com.baidu.input.shop.mycenter.goods.model.PurchaseGoodsModel
import com.baidu.input.shopbase.ui.base.ImeShopBaseActivity
import com.baidu.input.shopbase.utils.CtaUtil
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

class GoodsDetailActivity : ImeShopBaseActivity() {

    private val viewModel: GoodsViewModel by viewModels()
    /**
     * Index of the last selected page, written by the page callback and reapplied after each
     * rebuild so a refetch keeps the user on the same page.
     */
    private var currentPage: Int = 0
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null
    private var tabMediator: TabLayoutMediator? = null

    private lateinit var adapter: TabPagerAdapter
    /**
     * Assigned only inside the network-check success callback, so touching it before that callback
     * runs throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: GoodsDetailBinding

    companion object {
        fun start(context: Context) {
            AppMethodBeat.i(29941)
            context.startActivity(Intent(context, GoodsDetailActivity::class.java))
            AppMethodBeat.o(29941)
        }

        /**
         * Inflates the custom tab layout, titles the tab from the filtered list at the same
         * position, then calls refreshStyle on each ImeTextView directly inside the tab view.
         */
        fun configureTabItem(activity: GoodsDetailActivity, tabs: List<TabInfo>, tab: TabLayout.Tab, position: Int) {
            AppMethodBeat.i(74156)
            tab.setCustomView(R.layout.widget_tab_layout_tab_item)
            tab.text = activity.getString(tabs[position].titleRes())
            for (i in 0 until tab.view.childCount) {
                val child = tab.view.getChildAt(i)
                if (child is ImeTextView) {
                    child.refreshStyle()
                }
            }
            AppMethodBeat.o(74156)
        }
    }

    private fun handleState(state: Marker8) {
        AppMethodBeat.i(74087)
        when (state) {
            is DefaultProvider ->
                binding.loading.showLoading()
            is ExceptionWrapper ->
                binding.loading.showError {
                    // Retrying fetches again, and the resulting state returns here through the
                    // purchaseState observer.
                    viewModel.fetchPurchase()
                }
            is WrapperValue -> {
                // Rebuilds the pages for the loaded model, aiming at currentPage, before the
                // content is revealed.
                initTabs(state.getValue<PurchaseGoodsModel>() as PurchaseGoodsModel, currentPage)
                binding.loading.showContent()
            }
        }
        AppMethodBeat.o(74087)
    }

    private fun initTabs(purchaseGoodsModel: PurchaseGoodsModel, position: Int) {
        AppMethodBeat.i(74140)
        val tmpTabs = listOf(TabInfo("skin", R.string.user_purchased_skin, ModuleHolderManager.instance.getCustomizer().isShowImeSkinStore()) {
            PurchaseSkinFragment.newInstance(purchaseGoodsModel)
        }, TabInfo("font", R.string.user_purchased_font, ModuleHolderManager.instance.getCustomizer().isShowImeFontStore()) {
            PurchaseFontFragment.newInstance(purchaseGoodsModel)
        }, TabInfo("ai_avatar", R.string.user_purchased_aiavatar, ModuleHolderManager.instance.getShopConfig().isShowAiAvatarPurchase()) {
            PurchaseAiAvatarFragment.newInstance(purchaseGoodsModel)
        })
        // Only enabled tabs survive, so positions shift: with the font store hidden, position 1
        // becomes the AI avatar page if that is enabled.
        var tabs = tmpTabs.filter {
            it.isEnabled()
        }

        // Without this teardown each reload would stack another page callback and leave the old
        // mediator bound to the pager.
        pageCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        tabMediator?.detach()
        tabMediator = null
        adapter = TabPagerAdapter(tabs, this)
        binding.viewPager.adapter = adapter
        val callback = object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                AppMethodBeat.i(33098)
                super.onPageSelected(position)
                // Changing pages while the cancel view is visible calls toggleLoading, whose
                // effect reaches the cancel view through the loading observer.
                if (binding.cancel.visibility == View.VISIBLE) {
                    viewModel.toggleLoading()
                }
                currentPage = position
                AppMethodBeat.o(33098)
            }
        }
        pageCallback = callback
        binding.viewPager.registerOnPageChangeCallback(callback)
        // The tab strip appears only when both the skin and font stores are shown; the AI avatar
        // flag plays no part here.
        if (ModuleHolderManager.instance.getCustomizer().isShowImeFontStore() && ModuleHolderManager.instance.getCustomizer().isShowImeSkinStore()) {
            tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                configureTabItem(this, tabs, tab, position)
            }.also { it.attach() }
        } else {
            binding.tabLayout.visibility = View.GONE
        }
        // Jumps without animation, and only when the pager is not already on the remembered page.
        if (binding.viewPager.currentItem != currentPage) {
            binding.viewPager.setCurrentItem(currentPage, false)
        }
        AppMethodBeat.o(74140)
    }

    override fun onBackPressed() {
        AppMethodBeat.i(74063)
        // While loading is true, back only clears it and the activity stays open.
        if (viewModel.loading.value == true) {
            viewModel.hideLoading()
            AppMethodBeat.o(74063)
            return
        }
        super.onBackPressed()
        AppMethodBeat.o(74063)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(74059)
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // If network use is not allowed the activity finishes; otherwise the lambda builds the
            // UI and starts the first fetch.
            CtaUtil.checkNetworkFlowIsAllowed(this@GoodsDetailActivity, { finish() }) {
                binding = GoodsDetailBinding.inflate(layoutInflater)
                setContentView(binding.root)
                binding.ivBackHotSpace.setOnClickListener {
                    finish()
                }
                viewModel.purchaseState.observe(this@GoodsDetailActivity) {
                    handleState(it)
                }
                viewModel.loading.observe(this@GoodsDetailActivity) {
                    binding.cancel.visibility = if (it) View.VISIBLE else View.GONE
                }
                viewModel.deleteDone.observe(this@GoodsDetailActivity) {
                    // A completed delete refetches purchases, which rebuilds the tabs via
                    // handleState.
                    if (it) {
                        viewModel.fetchPurchase()
                    }
                }
                binding.cancel.setOnClickListener {
                    viewModel.toggleLoading()
                }
                viewModel.fetchPurchase()
            }
        }
        AppMethodBeat.o(74059)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }
}
