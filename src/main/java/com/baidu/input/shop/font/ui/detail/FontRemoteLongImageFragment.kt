/*
 * Shows a remote font's detail page around a long preview image, with every view filled from
 * LiveData of an activity-scoped FontDetailViewModel. Observers set up in onViewCreated each push
 * one slice of state into the views. The font detail fills the author, popularity, summary, tags,
 * preview pager and indicator. Loading text toggles a dialog, and the SVIP product shows or hides
 * the purchase button. Action-button state and errors go to FontRemoteDetailPresenter, which also
 * gets the cached detailModel on pause. A FeedbackVipChecker listener lives from onCreateView to
 * onDestroyView.
 */
package com.baidu.input.shop.font.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.baidu.VoiceIntentHelper
import com.baidu.ErrorInfo
import com.baidu.ServiceLocator2
import com.baidu.input.imemember.api.enums.ProductSourceEnum
import com.baidu.input.shop.font.ui.detail.helper.FontRemoteDetailPresenter
import com.baidu.input.shopbase.domain.ActionButtonType
import com.baidu.input.shopbase.repository.font.model.FontDetailModel
import com.baidu.input.shop.utils.ImageHelper
import com.baidu.input.shopbase.extensions.dpToPx
import com.baidu.input.shopbase.widget.ImeShopLoadingDialog
import com.baidu.ModuleHolderManager
import com.baidu.MediaPagerAdapter
import com.baidu.FontTagAdapter
import com.baidu.input_vivo.R
import com.baidu.FloatingKeyboardMarker
import com.baidu.FeedbackVipChecker
import com.baidu.FontDetailLongImgBinding
import com.baidu.ActionButtonStateInfo
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

internal class FontRemoteLongImageFragment : Fragment() {

    // 界面相关
    private lateinit var binding: FontDetailLongImgBinding
    /**
     * Created once per fragment and reused; each detail emission only replaces its items.
     */
    private val tagAdapter = FontTagAdapter()

    // 当前绑定的 indicator mediator
    private var tabMediator: TabLayoutMediator? = null

    // ViewModel
    private val viewModelLazy = activityViewModels<FontDetailViewModel>()

    // Presenter
    private val presenterLazy = lazy {
        // Built on first use and holds this fragment.
        FontRemoteDetailPresenter(this)
    }

    // Loading 弹窗
    private val loadingDialogLazy = lazy {
        // Lazy, so the dialog is only built when loading text first arrives, by which point the
        // fragment has a context.
        ImeShopLoadingDialog(requireContext())
    }

    // 在视图存续期间注册到服务的监听
    private val eventListener = object : FloatingKeyboardMarker {}

    /**
     * activityViewModels gives the same instance as the host activity and its other fragments, so
     * state survives this fragment's view being recreated.
     */
    private val viewModel: FontDetailViewModel get() = viewModelLazy.value
    private val presenter: FontRemoteDetailPresenter get() = presenterLazy.value
    private val loadingDialog: ImeShopLoadingDialog get() = loadingDialogLazy.value

    // 字体详情，数据加载前为空
    private var detailModel: FontDetailModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without the container, so the root is not attached here; the fragment framework
        // adds it.
        binding = FontDetailLongImgBinding.inflate(layoutInflater)
        val service: FeedbackVipChecker = ServiceLocator2.get(FeedbackVipChecker::class.java)
        // Paired with removeListener in onDestroyView; the same object is passed both times so the
        // removal matches.
        service.addListener(eventListener)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val service: FeedbackVipChecker = ServiceLocator2.get(FeedbackVipChecker::class.java)
        service.removeListener(eventListener)
    }

    override fun onPause() {
        // Called before super.onPause; detailModel is still null if no detail has arrived yet.
        presenter.onFragmentPause(viewModel, detailModel)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 字体数据加载完毕
        viewModel.fontDetail().observe(viewLifecycleOwner) { model ->
            detailModel = model
            bindFontDetail(model)
            // The content is revealed only once the first detail has been bound.
            binding.loadingLayout.showContent()
        }


        // 更新 loading 状态
        viewModel.loadingText()
            .observe(viewLifecycleOwner) { text: String? ->
                if (text != null) {
                    // A non-null text starts or updates the dialog; null stops it.
                    loadingDialog.startLoading(text)
                } else {
                    loadingDialog.stopLoading()
                }
            }

        // 更新会员购买按钮
        viewModel.svipProduct().observe(viewLifecycleOwner) { info ->
            if (info == null) {
                binding.svipActionButton.visibility = View.GONE
                // With no purchase button, 85dp of bottom space is reserved; with it, 165dp.
                binding.bottomPadding.layoutParams.height = 85.dpToPx()
            } else {
                binding.svipActionButton.visibility = View.VISIBLE
                binding.svipActionButton.setData(info, ProductSourceEnum.FONT)
                binding.bottomPadding.layoutParams.height = 165.dpToPx()
                binding.svipActionButton.setOnPaySVipListener {
                    viewModel.paySVip(requireContext(), info)
                }
            }
            // Checked on every emission, so the button stays hidden while VoiceIntentHelper is not
            // ready even when product info exists.
            if (!ServiceLocator2.get(VoiceIntentHelper::class.java).isReady()) {
                binding.svipActionButton.visibility = View.GONE
            }
        }

        // 操作按钮状态变化
        viewModel.actionButtonState()
            .observe(viewLifecycleOwner) { state: ActionButtonStateInfo ->
                onActionButtonClick(state.actionButtonType, state.data)
            }

        // Error events are routed to the presenter through handleFontEvent.
        observeFontDetail()
    }

    private fun observeFontDetail() {
        viewModel.errorInfo().observe(viewLifecycleOwner) { info: ErrorInfo ->
            handleFontEvent(info)
        }
    }

    private fun bindFontDetail(model: FontDetailModel) {
        // 头像
        model.authorAvatar?.let {
            ImageHelper.loadImage(
                binding.avatarImageView,
                it,
            )
        } ?: run {
            // A null avatar URL falls back to the bundled default image.
            binding.avatarImageView.setImageResource(R.drawable.ic_default_avatar)
        }
        // 作者，为空白时使用默认作者名
        binding.authorTextView.text = model.author.orEmpty()
            .ifBlank { getString(R.string.font_detail_author, ModuleHolderManager.getInstance().getCustomizer().name) }
        // 人气
        binding.popularTextView.text = getString(
            R.string.font_detail_popular_num,
            presenter.formatDownloadNum(model.downloadNumber ?: 0)
        )
        // 简介
        binding.summaryTextView.setContent(model.description)
        // tag
        binding.tagLayout.run {
            // The layout manager and adapter are reassigned on every detail emission.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = tagAdapter
        }
        // Null tags clear the list rather than keeping old ones.
        tagAdapter.setItems(model.tags ?: emptyList())

        // 字体样式入口图
        model.detailLongImg?.let { url: String ->
            binding.routineImageView.visibility = View.VISIBLE
            ImageHelper.loadImage(
                binding.routineImageView,
                url,
            )
        } ?: run {
            // With no long image URL the entry image is removed from layout.
            binding.routineImageView.visibility = View.GONE
        }

        // 喜欢按钮
        presenter.bindLikeButton(
            binding.likeButton,
            viewModel,
            model,
        )

        // 绑定预览页面
        binding.viewPager.run {
            // A new adapter is built on each bind, so the pages always match the latest model.
            adapter = MediaPagerAdapter(
                viewModel.getMediaList(model),
                requireActivity()
            )
        }

        // indicator配置
        tabMediator?.detach()
        // The old mediator is detached first, so repeated binds don't leave two mediators on the
        // same pager; the empty lambda gives tabs no text or icon.
        TabLayoutMediator(
            binding.indicatorLayout,
            binding.viewPager,
        ) { _: TabLayout.Tab, _: Int ->
        }.let {
            tabMediator = it
            // attach builds the tabs from the adapter set just above, so it must follow the
            // adapter change.
            it.attach()
        }
    }

    private fun handleFontEvent(info: ErrorInfo) {
        presenter.handleError(info, viewModel)
    }

    /**
     * Runs for each actionButtonState emission, not on a user tap, and passes the cached
     * detailModel, which may be null.
     */
    private fun onActionButtonClick(type: ActionButtonType, info: Map<String, Any>?) {
        presenter.updateActionButton(
            binding.actionButton,
            type,
            info,
            viewModel,
            detailModel,
        )
    }

    companion object
}
