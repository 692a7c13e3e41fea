/*
 * Shows the detail page of a remote font: price, author, download count, description, tags, a
 * media pager with tab indicators, like and action buttons, a SVIP purchase button, two
 * recommendation grids and a feed ad. Data comes from the activity-scoped FontDetailViewModel
 * through LiveData observers registered in onViewCreated. Each observer forwards to a companion
 * function that receives the fragment as this_ and writes to the binding. The presenter handles
 * formatting, the like and action buttons, errors and pause. The binding is inflated in
 * onCreateView before any observer can fire, and detailModel is stored before bindDetail runs,
 * because updatePrice reads the field.
 */
package com.baidu.input.shop.font.ui.detail

import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.ActionButtonStateInfo
import com.baidu.ErrorInfo
import com.baidu.FeedAdController
import com.baidu.FeedbackVipChecker
import com.baidu.FloatingKeyboardMarker
import com.baidu.FontDetailBinding3
import com.baidu.FontTagAdapter
import com.baidu.GridSpacingDecoration
import com.baidu.ImeMemberProduct
import com.baidu.MediaPagerAdapter
import com.baidu.ModuleHolderManager
import com.baidu.ServiceLocator2
import com.baidu.VoiceIntentHelper
import com.baidu.input.imemember.api.enums.ProductSourceEnum
import com.baidu.input_vivo.R
import com.baidu.input.shop.font.ui.detail.helper.FontRemoteDetailPresenter
import com.baidu.input.shopbase.ad.AdRefreshLifecycleObserver
import com.baidu.input.shopbase.ad.FeedAdHelper
import com.baidu.input.shopbase.domain.ActionButtonType
import com.baidu.input.shopbase.extensions.dpToPx
import com.baidu.input.shopbase.repository.font.model.FontDetailModel
import com.baidu.input.shopbase.repository.font.model.FontRecommendResourceModel
import com.baidu.input.shopbase.widget.ImeShopLoadingDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class FontRemoteNormalFragment : Fragment() {

    /**
     * Scoped to the activity, so this fragment shares one instance with the activity and keeps it
     * across view recreation.
     */
    private val viewModel: FontDetailViewModel by activityViewModels()
    /**
     * Two separate adapter instances so the font grid and the skin grid hold their own data; both
     * are filled only in onRecommendsLoaded.
     */
    private val fontAdapter = FontDetailRecommendAdapter()
    private val skinAdapter = FontDetailRecommendAdapter()
    private val presenter by lazy { FontRemoteDetailPresenter(this) }
    private val tagAdapter = FontTagAdapter()
    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FontDetailBinding3
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val loadingDialog by lazy { ImeShopLoadingDialog(requireContext()) }
    /**
     * Latest detail received, null until the first emission; updatePrice, performAction and
     * onPause read it.
     */
    private var detailModel: FontDetailModel? = null
    private var feedAdHelper: FeedAdController? = null
    /**
     * Attached to the fragment lifecycle, not the view lifecycle, so it can outlive a view; it is
     * replaced in onViewCreated and removed in onDestroy.
     */
    private var adRefreshObserver: AdRefreshLifecycleObserver? = null
    /**
     * Kept so the previous mediator can be detached before a new pager adapter is linked.
     */
    private var tabMediator: TabLayoutMediator? = null
    /**
     * The same instance is added in onCreateView and removed in onDestroyView, so its identity
     * must not change.
     */
    private val adListener = object :
        FloatingKeyboardMarker {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent container.
        binding = FontDetailBinding3.inflate(layoutInflater)
        setupRecyclerViews()
        // Paired with removeListener in onDestroyView, so each view creation registers exactly
        // once.
        ServiceLocator2.get(FeedbackVipChecker::class.java).addListener(adListener)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        adRefreshObserver?.let { lifecycle.removeObserver(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ServiceLocator2.get(FeedbackVipChecker::class.java).removeListener(adListener)
        // The ad lives in the view's adContainer, so it is released together with the view.
        feedAdHelper?.release()
    }

    override fun onPause() {
        // Runs before super.onPause and may pass a null detailModel if no detail has arrived yet.
        presenter.onFragmentPause(viewModel, detailModel)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        feedAdHelper = FeedAdHelper.loadFeedAd(activity, binding.adContainer, 10)
        // If the view is recreated while the fragment survives, the old observer is still on the
        // fragment lifecycle; it is destroyed and removed so only one bound to the new container
        // remains.
        adRefreshObserver?.let {
            it.onDestroy()
            lifecycle.removeObserver(it)
        }
        adRefreshObserver =
            AdRefreshLifecycleObserver(activity, binding.adContainer, 10).also(
                lifecycle::addObserver)
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and avoids
        // duplicate observers after recreation.
        viewModel.fontDetail().observe(viewLifecycleOwner) { onDetailLoaded(this, it) }
        viewModel.loadingText().observe(viewLifecycleOwner) { onLoadingChanged(this, it) }
        viewModel.recommendResources().observe(viewLifecycleOwner) { onRecommendsLoaded(this, it) }
        viewModel.svipProduct().observe(viewLifecycleOwner) { onSvipChanged(this, it) }
        viewModel.actionButtonState().observe(viewLifecycleOwner) { onStatusChanged(this, it) }
        observeViewModel()
    }

    private fun updatePrice() {
        // With a null detailModel both comparisons are false (null == 0), so the item is not
        // treated as free.
        val isFree = detailModel?.lockAll == 0 || detailModel?.payLock == 0
        // A missing price tag counts as 0f, which leads to the time-limited free branch below.
        val price = detailModel?.priceTag?.currentPrice ?: 0f
        val originPrice = detailModel?.priceTag?.originalPrice ?: 0f
        if (isFree) {
            binding.curPriceText.text = getString(R.string.font_pay_free)
            binding.originPriceText.visibility = View.GONE
            return
        }
        // Non-free item with price 0: shows the time-free text built around "¥0.00" and shrinks
        // everything from the first space to the end to 12 dp; without a space no span is set.
        if (price == 0f) {
            val str1 = String.format("¥%.2f", price)
            val str = getString(R.string.font_pay_time_free, str1)
            val spannableString = SpannableString(str)
            val index = str.indexOf(' ')
            if (index != -1) {
                spannableString.setSpan(
                    AbsoluteSizeSpan(12, true), index, str.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            binding.curPriceText.text = spannableString
            binding.originPriceText.visibility = View.GONE
        } else if (price != originPrice) {
            binding.curPriceText.text = String.format("¥%.2f", price)
            binding.originPriceText.text =
                getString(R.string.font_detail_origin_price, String.format("¥%.2f", originPrice))
            binding.originPriceText.visibility = View.GONE
        } else {
            binding.curPriceText.text = String.format("¥%.2f", price)
            binding.originPriceText.visibility = View.GONE
        }
    }

    private fun bindDetail(detail: FontDetailModel) {
        // Reads detailModel rather than detail, so callers must store the model first, as
        // onDetailLoaded does.
        updatePrice()
        // Falls back to the customizer name when the author is null or empty.
        binding.authorText.text =
            if (!detail.author.isNullOrEmpty()) getString(
                R.string.font_detail_author, detail.author)
            else getString(
                R.string.font_detail_author,
                ModuleHolderManager.instance.getCustomizer().name)
        binding.downloadNumText.text = getString(R.string.font_detail_download_num,
            presenter.formatDownloadNum(detail.downloadNumber ?: 0))
        binding.contentText.setContent(detail.description)
        // Layout manager and adapter are set again on every bind.
        binding.tagLayout.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = tagAdapter
        }
        // Null tags become an empty list, clearing any previous tags.
        tagAdapter.setItems(detail.tags ?: listOf())
        presenter.bindLikeButton(binding.likeButton, viewModel, detail)
        binding.viewPager.adapter = MediaPagerAdapter(viewModel.getMediaList(detail), requireActivity())
        // Unlinks the old tab/pager pairing before the new adapter gets its own mediator.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(binding.indicatorLayout, binding.viewPager) { tab, position ->
            onTabConfigure(tab, position)
        }.also { it.attach() }

        // Posted so the reset runs after the newly bound content has been laid out.
        binding.scrollView.post { resetScroll(this) }
    }

    private fun performAction(type: ActionButtonType, itemMap: Map<String, Any?>) {
        presenter.updateActionButton(binding.actionButton, type, itemMap, viewModel, detailModel)
    }

    private fun setupRecyclerViews() {
        // Plain assignment, so the paint keeps only the strike-through flag and its other flags
        // are replaced.
        binding.originPriceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        // Both grids use two vertical columns with 10 dp spacing.
        binding.recommendRecyclerView.apply {
            layoutManager = GridLayoutManager(
                this@FontRemoteNormalFragment.context, 2, RecyclerView.VERTICAL, false)
            adapter = fontAdapter
            addItemDecoration(
                GridSpacingDecoration(
                    spacing = 10.dpToPx()
                )
            )
        }
        binding.recommendSkinRecyclerView.apply {
            layoutManager = GridLayoutManager(
                this@FontRemoteNormalFragment.context, 2, RecyclerView.VERTICAL, false)
            adapter = skinAdapter
            addItemDecoration(
                GridSpacingDecoration(
                    spacing = 10.dpToPx()
                )
            )
        }
    }

    private fun observeViewModel() {
        // Every ErrorInfo emission is handed to the presenter.
        viewModel.errorInfo().observe(viewLifecycleOwner) { onPresenterEvent(this, it) }
    }

    companion object {
        private fun resetScroll(this_: FontRemoteNormalFragment) {
            with(this_.binding.scrollView) {
                // Writes scrollY only when the view is not already at the top.
                if (scrollY != 0) {
                    scrollY = 0
                }
            }
        }

        /**
         * Store, bind, then show content, so the loading layout switches only after the views are
         * filled.
         */
        private fun onDetailLoaded(this_: FontRemoteNormalFragment, detail: FontDetailModel) {
            this_.detailModel = detail
            this_.bindDetail(detail)
            this_.binding.loadingLayout.showContent()
        }

        private fun onRecommendsLoaded(
            this_: FontRemoteNormalFragment,
            list: List<FontRecommendResourceModel>,
        ) {
            // All four views are hidden first, so a section stays hidden when its list type is
            // absent or its items are empty; a later entry with the same type overwrites the
            // adapter data.
            this_.binding.recommendTitle.visibility = View.GONE
            this_.binding.recommendRecyclerView.visibility = View.GONE
            this_.binding.recommendTitleSkin.visibility = View.GONE
            this_.binding.recommendSkinRecyclerView.visibility = View.GONE
            list.forEach {
                if (it.listType == "font_recommend") {
                    if (it.items.isNotEmpty()) {
                        this_.binding.recommendTitle.visibility = View.VISIBLE
                        this_.binding.recommendRecyclerView.visibility = View.VISIBLE
                        this_.fontAdapter.setData(type = it.listType, items = it.items)
                    }
                } else if (it.listType == "skin_recommend") {
                    // Skin recommendations also require the customizer to allow the skin store.
                    if (it.items.isNotEmpty() &&
                            ModuleHolderManager.instance.getCustomizer().isShowImeSkinStore()) {
                        this_.binding.recommendTitleSkin.visibility = View.VISIBLE
                        this_.binding.recommendSkinRecyclerView.visibility = View.VISIBLE
                        this_.skinAdapter.setData(type = it.listType, items = it.items)
                    }
                }
            }
        }

        private fun onStatusChanged(
            this_: FontRemoteNormalFragment,
            it: ActionButtonStateInfo,
        ) {
            this_.performAction(it.actionButtonType, it.data)
        }

        private fun onLoadingChanged(this_: FontRemoteNormalFragment, text: String?) {
            // Non-null text shows the dialog with that text; null stops it.
            if (text != null) {
                this_.loadingDialog.startLoading(text)
            } else {
                this_.loadingDialog.stopLoading()
            }
        }

        fun onSvipChanged(this_: FontRemoteNormalFragment, monthInfo: ImeMemberProduct?) {
            if (monthInfo == null) {
                this_.binding.svipActionButton.visibility = View.GONE
            } else {
                // The click handler pays with the same product that was bound to the button.
                this_.binding.svipActionButton.visibility = View.VISIBLE
                this_.binding.svipActionButton.setData(
                    monthInfo, ProductSourceEnum.FONT)
                this_.binding.svipActionButton.setOnPaySVipListener(offClickSVip@{
                    this_.viewModel.paySVip(this_.requireContext(), monthInfo)
                })
            }
            // Checked after the visibility set above, so a helper that is not ready hides the
            // button even when a product exists.
            if (!ServiceLocator2.get(VoiceIntentHelper::class.java)
                    .isReady()
            ) {
                this_.binding.svipActionButton.visibility = View.GONE
            }
        }

        // Tabs are used as plain indicators and need no text or icon.
        private fun onTabConfigure(tab: TabLayout.Tab, position: Int) {
        }

        private fun onPresenterEvent(this_: FontRemoteNormalFragment, it: ErrorInfo) {
            this_.presenter.handleError(it, this_.viewModel)
        }
    }
}
