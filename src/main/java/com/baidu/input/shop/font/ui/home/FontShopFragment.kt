/*
 * Builds the font shop home screen from a view binding, hosting a DynamicView whose content
 * DynamicViewModel supplies once onViewCreated starts the fetch. A coroutine loads the search
 * hint, and the search bar and mine button open search and the mine page. The VIP banner flows
 * from refreshVipBanner, which chooses by login and member type, through loadVipBanner's panel
 * callback, to addBannerView, which fills vipContainer. onResume stamps resumeTimeMillis and
 * registers the tab listener, and onPause unregisters it and reports the time elapsed since that
 * stamp.
 */
package com.baidu.input.shop.font.ui.home

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.baidu.AccountApi
import com.baidu.ConfigHolder3
import com.baidu.DensityUtils
import com.baidu.FeedbackVipChecker
import com.baidu.FloatingKeyboardMarker
import com.baidu.Logger5
import com.baidu.ModuleHolderManager
import com.baidu.ModuleManager
import com.baidu.PanelController
import com.baidu.R
import com.baidu.ShopFontBinding
import com.baidu.ShopStats
import com.baidu.input.imemember.api.enums.ProductSourceEnum
import com.baidu.input.imemember.api.enums.ProductSubSourceEnum
import com.baidu.input.imemember.api.member.MemberTypeEnum
import com.baidu.input.shopbase.constants.SearchType
import com.baidu.input.shopbase.dynamic.DynamicView
import com.baidu.input.shopbase.dynamic.DynamicViewModel
import com.baidu.input.shopbase.extensions.dp
import com.baidu.input.shopbase.repository.SearchRepository
import com.baidu.input.shopbase.repository.ServiceWrapper
import com.baidu.input.shopbase.repository.model.SearchHintModel
import com.baidu.input.shopbase.search.ShopSearchActivity
import com.baidu.input.shopbase.stats.ShopParamShopShowType
import com.baidu.input.shopbase.ui.tab.ShopHomeTabHelper
import com.baidu.input.shopbase.ui.view.VipGuideView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout

class FontShopFragment : Fragment() {
    private val viewModel: DynamicViewModel by viewModels()
    private val searchRepo: SearchRepository by lazy {
        SearchRepository(ServiceWrapper.searchService)
    }
    private val tabListener: ShopHomeTabHelper.TabListener by lazy { TabSwitchListener(this) }
    /**
     * Internal so TabSwitchListener can scroll it; assigned in onCreateView, so touching it before
     * then throws.
     */
    internal lateinit var dynamicView: DynamicView
    private lateinit var binding: ShopFontBinding
    /**
     * Holds the last fetched hint; null falls back to the font_search_hint string for both the
     * placeholder and the default search text.
     */
    private var searchHint: SearchHintModel? = null
    private val memberListener = object : FloatingKeyboardMarker {}
    /**
     * Stamped in onResume and subtracted in onPause, e.g. resume at 10000 and pause at 25000
     * reports 15000 ms.
     */
    private var resumeTimeMillis = 0L

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ShopFontBinding.inflate(inflater)
        dynamicView = DynamicView(requireContext()).apply {
            background = ColorDrawable(0xfffafafa.toInt())
        }
        dynamicView.setDefaultView(LinearLayout(requireContext()))
        // Passes this fragment along with the view model so the view can render the model's
        // content.
        dynamicView.bindViewModel(viewModel, this, 12.dp)
        // The behavior is set only after addView, because the generic params become
        // CoordinatorLayout.LayoutParams only once the parent adopts the view; the cast requires
        // contentContainer to be a CoordinatorLayout.
        binding.contentContainer.addView(dynamicView, ViewGroup.LayoutParams(-1, -1))
        (dynamicView.layoutParams as CoordinatorLayout.LayoutParams).behavior =
            AppBarLayout.ScrollingViewBehavior()
        // On success the hint is the fetched text, or empty when the model has none; on any
        // exception it keeps the earlier hint or uses the resource string.
        lifecycleScope.launchWhenCreated {
            try {
                searchHint = searchRepo.fetchSearchHint(SearchType.FONT)
                binding.searchBar.hint = searchHint?.hintText ?: ""
            } catch (e: Exception) {
                binding.searchBar.hint = searchHint?.hintText ?: getString(R.string.font_search_hint)
            }
        }
        binding.searchBar.setOnClickListener {
            ShopSearchActivity.startSearch(
                requireContext(),
                searchHint?.defaultText ?: getString(R.string.font_search_hint),
                SearchType.FONT
            ).start(requireContext())
        }
        binding.mineButton.setOnClickListener {
            ARouter.getInstance().build("/shop_font/mine").navigation(context)
            ShopStats.report("BICPageShopFontOEM", "BISEventClick", "BICElementShopFontMineBtnOEM")
        }
        // Registered with the view and removed in onDestroyView, so each add is paired with a
        // remove.
        ModuleManager.get(FeedbackVipChecker::class.java).addListener(memberListener)
        // Banner loading is skipped entirely when the customizer disables VIP.
        if (ModuleHolderManager.getInstance().getCustomizer().isVipEnabled()) {
            loadVipBanner()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ModuleManager.get(FeedbackVipChecker::class.java).removeListener(memberListener)
    }

    /**
     * Clears vipContainer first, so at most one banner is shown; a null view only clears it. The
     * fresh params have zero left, top and right margins, so only the bottom margin takes effect,
     * pinned to the bottom.
     */
    private fun addBannerView(bannerView: View?, bottomMargin: Int) {
        binding.vipContainer.removeAllViews()
        try {
            if (bannerView != null) {
                bannerView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
                    gravity = Gravity.BOTTOM
                }
                binding.vipContainer.addView(bannerView)
            }
        } catch (e: Exception) {
            Logger5.log(e)
        }
    }

    // Moves the app bar back to its fully expanded position.
    internal fun resetAppBarBehavior() {
        val behavior = (binding.appBar.layoutParams as CoordinatorLayout.LayoutParams).behavior
        // Any other behavior type leaves the app bar untouched.
        if (behavior is AppBarLayout.Behavior) {
            behavior.setTopAndBottomOffset(0)
        }
    }

    private fun loadVipBanner() {
        if (ModuleHolderManager.getInstance().getCustomizer().isVipEnabled()) {
            // The callback is keyed by the FONT source value; each call builds a new VipGuideView,
            // which is hidden and left without data when info.isShow is false.
            ModuleManager.get(PanelController::class.java)
                .registerCallback(ProductSourceEnum.FONT.value) { info ->
                    try {
                        val view = VipGuideView(requireContext())
                        view.visibility = if (info.isShow) View.VISIBLE else View.GONE
                        if (info.isShow) {
                            view.setData(
                                info,
                                ProductSourceEnum.FONT,
                                ProductSubSourceEnum.FONT,
                                "字体首页",
                                null
                            )
                        }
                        binding.vipContainer.removeAllViews()
                        addBannerView(view, DensityUtils.dp(7f))
                    } catch (e: IllegalStateException) {
                        Logger5.log(e)
                    }
                }
        } else {
            addBannerView(bannerView = null, bottomMargin = 0)
        }
    }

    private fun refreshVipBanner() {
        // Logged-in SVIP members get an empty container; logged-out users and other logged-in
        // members go through loadVipBanner.
        if (ModuleManager.get(AccountApi::class.java).isLogin()) {
            if (ModuleManager.get(FeedbackVipChecker::class.java)
                    .getMemberInfo()
                    .getMemberType() != MemberTypeEnum.SVIP
            ) {
                loadVipBanner()
            } else {
                addBannerView(
                    bannerView = null, bottomMargin = 0
                )
            }
        } else {
            loadVipBanner()
        }
    }

    override fun onResume() {
        super.onResume()
        resumeTimeMillis = System.currentTimeMillis()
        // The listener is registered only while the fragment is resumed, under the "font_shop"
        // key.
        ShopHomeTabHelper.register("font_shop", tabListener)
        refreshVipBanner()
        ShopStats.report(
            "BICPageShopMain",
            "BISEventDisplay",
            "",
            mapOf("BISParamShopShowType" to ShopParamShopShowType.FONT_SHOP.value)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Starts the content fetch with the current config value.
        viewModel.initFetch(ConfigHolder3.INSTANCE.getConfigValue())
    }

    override fun onPause() {
        // Unregistered before super.onPause so reselection events stop once the fragment leaves
        // the resumed state.
        ShopHomeTabHelper.unregister("font_shop", tabListener)
        super.onPause()
        ShopStats.report(
            "BICPageShopMain",
            "BISEventShopStayDuration",
            "",
            hashMapOf(
                "BISParamShopShowType" to ShopParamShopShowType.FONT_SHOP.value,
                "BISParamTime" to (System.currentTimeMillis() - resumeTimeMillis)
            )
        )
    }
}
