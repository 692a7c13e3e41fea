/*
 * Shows the detail page for a locally stored skin and relays user actions to the activity-scoped
 * SkinDetailViewModel. Once the view exists, the fragment observes the view model's skin info,
 * action button state, loading message and launch result. Each new skin info is stored in
 * skinLocalInfo and then bound into the preview image, an upload button and a share widget. Clicks
 * either start SkinUploadActivity or call the view model's shareTo, shareAction or primaryAction.
 * A skin info update must arrive before any share path reads skinLocalInfo, since those paths use
 * !!.
 */
package com.baidu.input.shop.ui.skin.detail

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.baidu.AppConfig3
import com.baidu.ClickThrottle
import com.baidu.DarkModeChecker
import com.baidu.ImeSettings2
import com.baidu.DiyNameResolver
import com.baidu.NetworkUtil
import com.baidu.FontOperationFailure
import com.baidu.FontOperationResult
import com.baidu.R
import com.baidu.ShareListener
import com.baidu.SkinDetailLocalBinding
import com.baidu.ThreadPools
import com.baidu.ToastUtil
import com.baidu.TypedResult
import com.baidu.ActionButtonStateInfo
import com.baidu.PrivacyModeChecker
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shop.Injection
import com.baidu.input.shop.repository.skin.model.SkinLocalInfo
import com.baidu.input.shop.ui.skin.upload.SkinUploadActivity
import com.baidu.input.shop.utils.ImageHelper
import com.baidu.input.shopbase.domain.ActionButtonType
import com.baidu.input.shopbase.widget.ImeShopLoadingDialog
import com.baidu.input.shopbase.widget.ImeShopToast
import com.baidu.input.shopbase.widget.ShareOption
import com.baidu.ShopStats
import java.io.File

class SkinLocalDetailFragment : Fragment() {
    init{
        AppMethodBeat.i(40274)
    }


    /**
     * Scoped to the host activity, so this fragment shares skin state with the activity and with
     * any other fragment using the same view model.
     */
    private val viewModel by activityViewModels<SkinDetailViewModel>()
    /**
     * Built only when the first loading message arrives; requireContext means it must not be
     * touched first while the fragment is detached.
     */
    private val loadingDialog by lazy {
        AppMethodBeat.i(46482)
        val dialog = ImeShopLoadingDialog(requireContext())
        AppMethodBeat.o(46482)
        dialog
    }
    /**
     * Latest skin from the view model; it is null until the first update and is read with !! by
     * isShareVisible and performShare.
     */
    private var skinLocalInfo: SkinLocalInfo? = null
    /**
     * Assigned in onCreateView; any access before that throws.
     */
    private lateinit var binding: SkinDetailLocalBinding

    init {
        AppMethodBeat.o(40274)
    }

    /**
     * True only for a published skin (positive id) that is contributable, not DIY, not yet
     * contributed and shareable; it decides whether CONTRIBUTE leads the share options.
     */
    private fun canContribute(info: SkinLocalInfo): Boolean {
        AppMethodBeat.i(40366)
        val result_canContribute = info.id > 0 && info.isContributable && !info.isDiy &&
                !info.isContributed && info.isShareable
        AppMethodBeat.o(40366)
        return result_canContribute
    }

    /**
     * Hides sharing for a published, contributable, non-DIY skin that is not shareable, which is
     * the case where bindSkinInfo offers the upload button instead. Otherwise sharing shows only
     * when the skin service does not support the skin's token and the skin is not applied.
     */
    private val isShareVisible: Boolean get() {
        AppMethodBeat.i(40386)
        val skinInfo = skinLocalInfo!!
        if (skinInfo.isContributable && skinInfo.id > 0 && !skinInfo.isDiy && !skinInfo.isShareable) {
            AppMethodBeat.o(40386)
            return false
        }
        val result_isShareVisible = !Injection.skinService().isSkinSupported(skinInfo.token) &&
                !skinInfo.isApplied
        AppMethodBeat.o(40386)
        return result_isShareVisible
    }

    /**
     * Either system dark mode or the keyboard's own night mode setting triggers the fixed preview
     * height.
     */
    private val shouldFixImageHeight: Boolean get() {
        AppMethodBeat.i(40318)
        val result_shouldFixImageHeight: Boolean = DarkModeChecker.isDarkMode() || ImeSettings2.nightMode
        AppMethodBeat.o(40318)
        return result_shouldFixImageHeight
    }

    private fun observeViewModel() {
        AppMethodBeat.i(40394)
        // Launch results produce toasts only on failure; see onLaunchResult.
        viewModel.launchResult.observe(viewLifecycleOwner, ::onLaunchResult)
        AppMethodBeat.o(40394)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AppMethodBeat.i(40299)
        // Inflated with the fragment's own inflater and no parent; the fragment manager attaches
        // the returned root.
        binding = SkinDetailLocalBinding.inflate(layoutInflater)
        val result_onCreateView: ConstraintLayout = binding.root
        AppMethodBeat.o(40299)
        return result_onCreateView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppMethodBeat.i(40311)
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, so they stop with the view and re-register when it is
        // recreated, which keeps binding valid inside every callback.
        viewModel.skinInfo.observe(viewLifecycleOwner, ::onSkinInfoChanged)
        viewModel.actionButtonState.observe(viewLifecycleOwner, ::onActionButtonState)
        viewModel.loadingState.observe(viewLifecycleOwner, ::onLoadingChanged)
        observeViewModel()
        AppMethodBeat.o(40311)
    }

    private fun onSkinInfoChanged(skinInfo: SkinLocalInfo) {
        AppMethodBeat.i(40414)
        // Stored before binding because isShareVisible and later share clicks read the field, not
        // this argument.
        skinLocalInfo = skinInfo
        bindSkinInfo(skinInfo)
        AppMethodBeat.o(40414)
    }

    private fun onLoadingChanged(message: String?) {
        AppMethodBeat.i(40418)
        // A non-null message starts the dialog with that text; null stops it.
        if (message != null) {
            loadingDialog.startLoading(message)
        } else {
            loadingDialog.stopLoading()
        }
        AppMethodBeat.o(40418)
    }

    private fun onActionButtonState(state: ActionButtonStateInfo) {
        AppMethodBeat.i(40425)
        updateActionButton(state.actionButtonType, state.data)
        AppMethodBeat.o(40425)
    }

    private fun bindSkinInfo(info: SkinLocalInfo) {
        AppMethodBeat.i(40360)
        if (shouldFixImageHeight) {
            // Height in pixels, applied only in dark or night mode; otherwise the layout's own
            // height stays.
            binding.imageView.layoutParams.height = (906)
        }
        ImageHelper.loadImage(binding.imageView, File(info.thumbPath).absolutePath)
        // Requires the host to be SkinDetailActivity; any other host makes this cast throw.
        val skinDetailActivity: SkinDetailActivity = context as SkinDetailActivity
        // The hide_share extra (default false) suppresses only the upload button here, not the
        // share widget.
        val hideShare = skinDetailActivity.intent.getBooleanExtra("hide_share", false)
        // Example: id 12, contributable, not DIY, not shareable and no hide_share shows the upload
        // button, and isShareVisible is false for that same skin, so the two never appear together
        // for it.
        if (info.id > 0 && info.isContributable && !info.isDiy && !info.isShareable && !hideShare) {
            with(binding.uploadButton) {
                setVisibility(View.VISIBLE)
                setOnClickListener { view -> onContributeClick(info, view) }
            }
        }
        if (isShareVisible) {
            binding.shareWidget.apply {
                // Five platform options; CONTRIBUTE is inserted at index 0 when canContribute
                // holds, giving six.
                setOptions(mutableListOf(ShareOption.WECHAT, ShareOption.MOMENTS, ShareOption.WEIBO,
                    ShareOption.QQ, ShareOption.QZONE).also { options ->
                    if (canContribute(info)) {
                        options.add(0, ShareOption.CONTRIBUTE)
                    }
                })
                setOnShareClickListener(object : ShareListener {
                    override fun onShare(option: ShareOption) {
                        AppMethodBeat.i(83112)
                        // The throttle drops rapid repeat taps. The network check uses the
                        // application context and stops the share with a toast when offline.
                        if (ClickThrottle.INSTANCE.allowClick()) {
                            val context2 = AppConfig3.getApplication()
                            if (!NetworkUtil.isNetworkConnected(context2)) {
                                ToastUtil.showText(requireContext(), getString(R.string.network_not_available), 0)
                                AppMethodBeat.o(83112)
                                return
                            }
                            performShare(option)
                        }
                        AppMethodBeat.o(83112)
                    }
                })
            }
            binding.shareLayout.visibility = View.VISIBLE
        }
        AppMethodBeat.o(40360)
    }

    private fun onContributeClick(info: SkinLocalInfo, view: View) {
        AppMethodBeat.i(40432)
        // Records a statistic, then opens SkinUploadActivity with the skin's token and no name.
        ShopStats.applyStatistics(1124)
        SkinUploadActivity.createIntent(
            context = requireContext(),
            diySkinToken = info.token
        ).start(requireContext())
        AppMethodBeat.o(40432)
    }

    private fun performShare(option: ShareOption) {
        AppMethodBeat.i(40380)
        // CONTRIBUTE opens the upload screen. The name is passed only for a shareable skin and
        // falls back to empty when the skin has none.
        if (option == ShareOption.CONTRIBUTE) {
            SkinUploadActivity.createIntent(
                context = requireContext(),
                diySkinToken = skinLocalInfo!!.token,
                name = if (skinLocalInfo!!.isShareable) skinLocalInfo!!.name ?: "" else ""
            ).start(requireContext())
        } else {
            // Other options hand the option's platform to the view model and then record share
            // statistics; DIY skins also record a type name derived from applied, contributable
            // and type.
            viewModel.shareTo(requireContext(), option.platform, skinLocalInfo!!)
            ShopStats.addCountIfNotEmpty(50348, "3")
            if (skinLocalInfo!!.isDiy) {
                ShopStats.addCountIfNotEmpty(50372, DiyNameResolver.INSTANCE.getDiyTypeName(
                    skinLocalInfo!!.isApplied,
                    skinLocalInfo!!.isContributable,
                    skinLocalInfo!!.type
                ))
            }
        }
        AppMethodBeat.o(40380)
    }

    private fun onLaunchResult(result: FontOperationResult) {
        AppMethodBeat.i(40441)
        // Failure code 4 shows the fixed launch-failed text, and any other failure code shows the
        // failure's own message; a TypedResult does nothing.
        when (result) {
            is FontOperationFailure -> when (result.code) {
                4 -> {
                    ImeShopToast.show(requireContext(), getString(R.string.skin_launch_failed), gravity = Gravity.CENTER)
                }
                else -> {
                    ImeShopToast.show(requireContext(), result.message, gravity = Gravity.CENTER)
                }
            }
            is TypedResult -> { }
        }
        AppMethodBeat.o(40441)
    }

    private fun updateActionButton(type: ActionButtonType, map: Map<String, Any>) {
        AppMethodBeat.i(40410)
        // Progress falls back to 0 when the state map has no progress key; a value of another type
        // would fail the Int cast.
        binding.actionButton.showByButtonTypeForSkin(
            type,
            getString(R.string.action_button_launch),
            progress = (map["progress"] ?: 0) as Int,
            // ActionButton's slots: primary pays, secondary downloads or updates, tertiary shares,
            // quaternary plays the video, quinary launches. Every slot but share ends in the view
            // model's primaryAction. The skin button takes no extra text (getButtonText and
            // getButtonExtra give none).
            primaryListener = ::onPrimaryClick,
            secondaryListener = ::onDownloadClick,
            tertiaryListener = ::onShareButtonClick,
            quaternaryListener = ::onReloadClick,
            quinaryListener = ::onRetryClick
        )
        AppMethodBeat.o(40410)
    }

    private fun showUnavailableToast(view: View) {
        AppMethodBeat.i(40445)
        // Uses the clicked view's context, so it works from the posted runnable without calling
        // requireContext.
        ImeShopToast.show(view.context, getString(R.string.privacy_input_mode_open_function_unavailable), gravity = Gravity.CENTER)
        AppMethodBeat.o(40445)
    }

    /**
     * Retry, reload, download and primary clicks all call primaryAction with the same context, so
     * the view model decides the actual step from its own state.
     */
    private fun onRetryClick(view: View) {
        AppMethodBeat.i(40457)
        viewModel.primaryAction(requireContext())
        AppMethodBeat.o(40457)
    }

    private fun onReloadClick(view: View) {
        AppMethodBeat.i(40459)
        viewModel.primaryAction(requireContext())
        AppMethodBeat.o(40459)
    }

    private fun onShareButtonClick(view: View) {
        AppMethodBeat.i(40450)
        // In privacy input mode sharing is refused with a toast posted to the main handler;
        // otherwise the view model handles the share.
        if (PrivacyModeChecker.isPrivacyInputMode(view.context)) {
            ThreadPools.getMainHandler().post { showUnavailableToast(view) }
        } else {
            viewModel.shareAction(requireContext())
        }
        AppMethodBeat.o(40450)
    }

    private fun onDownloadClick(view: View) {
        AppMethodBeat.i(40453)
        viewModel.primaryAction(requireContext())
        AppMethodBeat.o(40453)
    }

    private fun onPrimaryClick(view: View) {
        AppMethodBeat.i(40464)
        viewModel.primaryAction(requireContext())
        AppMethodBeat.o(40464)
    }
}
