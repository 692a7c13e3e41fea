/*
 * Hosts the keyboard-skin DIY editor. It first checks that the input service exists and waits for
 * network-use consent. Only then does it inflate the layout, embed a preview view supplied by the
 * DIY module, and ask the view model to load option categories. Loaded options become ViewPager
 * pages with one tab per category, and the title bar's right button is built after each load. The
 * view model reports progress and results through diyEvent, whose integer codes choose which
 * loading dialog to start or stop; a successful generation opens the upload screen with the
 * returned token and closes this one.
 */
package com.baidu.input.shop.ui.skin.diy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.ActivityStarter
import com.baidu.ShopDialogs
import com.baidu.CompositeContract
import com.baidu.DarkModeChecker
import com.baidu.DiyBackgroundConfig
import com.baidu.MemberApi
import com.baidu.FontOperationFailure
import com.baidu.IntHolder
import com.baidu.ModuleHolderManager
import com.baidu.ModuleManager
import com.baidu.NetworkUtil
import com.baidu.PluginUiContract
import com.baidu.PreviewLifecycle
import com.baidu.RewardVideoAdApi
import com.baidu.ShopStats
import com.baidu.SkinDiyBinding
import com.baidu.SkinDiyPagerAdapter
import com.baidu.ToastUtil
import com.baidu.TypedResult
import com.baidu.UnitValue
import com.baidu.WrapperValue
import com.baidu.toStarter
import com.baidu.input.cocomodule.skin.diy.SkinDiyCommonDefaultResParamsModel
import com.baidu.input.cocomodule.skin.diy.SkinDiyConfigResultInfo
import com.baidu.input.imemember.api.privilege.PrivilegeEnum
import com.baidu.input.shop.Injection
import com.baidu.input.shop.R
import com.baidu.input.shop.repository.skin.model.SkinDiyOptionCategory
import com.baidu.input.shop.repository.skin.model.SkinDiyOptionModel
import com.baidu.input.shop.ui.skin.upload.SkinUploadActivity
import com.baidu.input.shopbase.extensions.bindLoadState
import com.baidu.input.shopbase.repository.ad.model.VideoAdFuncConfig
import com.baidu.input.shopbase.ui.base.ImeShopBaseActivity
import com.baidu.input.shopbase.utils.CtaUtil
import com.baidu.input.shopbase.utils.setTabTypeface
import com.baidu.input.shopbase.widget.ImeShopLoadingDialog
import com.baidu.input.shopbase.widget.ImeShopToast
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch

@Route(path = "/shop_skin/skin-diy")
class SkinDiyActivity : ImeShopBaseActivity() {

    /**
     * Stays null until the consent callback in onCreate runs, so the lifecycle overrides call it
     * with ?. and do nothing before then.
     */
    private var lifecycleHelper: PreviewLifecycle? = null
    private lateinit var binding: SkinDiyBinding
    private val viewModel: SkinDiyViewModel by viewModels()
    /**
     * Lazily resolved; it supplies both the preview lifecycle and the preview view that initView
     * embeds.
     */
    val skinDiyModule: CompositeContract by lazy { Injection.getSkinDiyModule() }
    /**
     * Shown while the skin is generated (diyEvent code 1); onBackPressed checks it to block
     * leaving mid-generation.
     */
    private val genDiyLoadingDialog: ImeShopLoadingDialog by lazy { ImeShopLoadingDialog(this, getString(R.string.skin_diy_gen_skin_loading_hint).toString()) }
    /**
     * Shown while the ad configuration loads (diyEvent code 2).
     */
    val adConfLoadingDialog: ImeShopLoadingDialog by lazy { ImeShopLoadingDialog(this, getString(R.string.loading_hint_handle).toString()) }

    /**
     * True when either dark mode is on or the remote DIY config is enabled; initView uses it to
     * choose between a full-height and a fixed-height preview.
     */
    private val isAdEnabled: Boolean
        get() = DarkModeChecker.isDarkMode() || Injection.getRemoteConfReadRequest().getSkinDiyConfig().isEnabled()

    /**
     * These getters re-read the launching intent on every access; a missing extra becomes an empty
     * string, or 0 for the colour.
     */
    private val customBgClipPath: String
        get() = intent?.getStringExtra(EXTRA_CUSTOM_BG_CLIP_PATH) ?: ""
    private val customBgMaskPath: String
        get() = intent?.getStringExtra(EXTRA_CUSTOM_BG_MASK_PATH) ?: ""
    private val customBgIconPath: String
        get() = intent?.getStringExtra(EXTRA_CUSTOM_BG_ICON_PATH) ?: ""
    private val customBgKeyboardColor: Int
        get() = intent?.getIntExtra(EXTRA_CUSTOM_BG_KEYBOARD_COLOR, 0) ?: 0
    /**
     * Null when the intent carries no parcel under this key.
     */
    private val defaultResParams: SkinDiyCommonDefaultResParamsModel?
        get() = intent?.getParcelableExtra(EXTRA_DEFAULT_RES_PARAMS)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here leaves binding uninitialised; checkImeService has already called finish,
        // so no view code runs.
        if (!checkImeService()) return
        lifecycleScope.launch {
            // Everything that touches binding runs inside the allowed callback, because binding is
            // lateinit and assigned only here; if consent is refused, the page just finishes.
            CtaUtil.checkNetworkFlowIsAllowed(this@SkinDiyActivity, { finish() }) {
                binding = SkinDiyBinding.inflate(layoutInflater)
                setContentView(binding.root)
                // The helper is created and receives onCreate before the views are built, so later
                // onResume/onStop/onDestroy calls reach it.
                lifecycleHelper = skinDiyModule.getPreviewLifecycle()
                lifecycleHelper?.onCreate()
                initView()
                observerViewModel()
                load()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleHelper?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        lifecycleHelper?.onResume()
    }

    override fun onStop() {
        super.onStop()
        lifecycleHelper?.onStop()
    }

    // 输入法服务不可用时提示并关闭页面
    private fun checkImeService(): Boolean {
        // When the plugin UI module reports no input service, a toast is shown and the activity
        // finishes; the caller must stop on false.
        if (ModuleManager.get(PluginUiContract::class.java).getInputService() == null) {
            ImeShopToast.show(this, getString(R.string.shop_check_ime_service_err), 0)
            finish()
            return false
        }
        return true
    }

    /**
     * Also used as the retry action of the loading layout, so a failed load repeats the same
     * source choice.
     */
    private fun load() {
        // The source has a fixed priority: a custom background clip path wins, then
        // defaultResParams, then the view model's defaults. For example, createIntent(ctx, params
        // = p) stores an empty clip path, so this method calls loadOptions(defaultResParams = p).
        if (customBgClipPath.isNotEmpty()) {
            // The user's own clip, mask, icon and keyboard colour are wrapped with both custom
            // flags set.
            viewModel.loadOptions(DiyBackgroundConfig("user", "user",
                    customBgClipPath, customBgMaskPath, customBgIconPath, customBgKeyboardColor,
                    customClipCoordinatesFlag = true, customDrawTransparentKeyboardBg = true))
        } else if (defaultResParams != null) {
            viewModel.loadOptions(defaultResParams = defaultResParams)
        } else {
            viewModel.loadOptions()
        }
    }

    private fun observerViewModel() {
        // Every state drives the loading layout; only a WrapperValue state carries the category
        // map and rebuilds the pager.
        viewModel.optionsState.observe(this) { state ->
            binding.loadingLayout.bindLoadState(state) {
                this.load()
            }
            (state as? WrapperValue)?.also {
                setupPager(it.getValue()!!)
            }
        }
        // Swiping is disabled, so this observer is one way the visible page follows a category
        // picked elsewhere.
        viewModel.selectedCategory.observe(this) { category ->
            if (binding.viewPager.adapter is SkinDiyPagerAdapter) {
                val index = (binding.viewPager.adapter as SkinDiyPagerAdapter).indexOfCategory(category)
                // A negative index means the category has no page, and the pager is left where it
                // is.
                if (index >= 0) binding.viewPager.setCurrentItem(index, false)
            }
        }
        // IntHolder starts a dialog, TypedResult ends one with data, and FontOperationFailure ends
        // one with an error. In each case value/kind/code 1 belongs to skin generation and 2 to
        // loading the ad config.
        viewModel.diyEvent.observe(this) { event ->
            when (event) {
                is IntHolder -> { // 开始处理
                    when (event.value) {
                        1 -> genDiyLoadingDialog.startLoading()
                        2 -> adConfLoadingDialog.startLoading()
                    }
                }

                is TypedResult -> {
                    when (event.kind) {
                        1 -> {
                            genDiyLoadingDialog.stopLoading()
                            val skinDiyInfo = event.getValue<SkinDiyConfigResultInfo>()
                            // The generated config's token is handed to the upload screen, and
                            // this page is finished so back does not return to the editor.
                            SkinUploadActivity.createIntent(this, skinDiyInfo.token).start(this)
                            finish()
                        }

                        2 -> {
                            val config = event.getValue<VideoAdFuncConfig>()
                            // The listener is set before stopLoading is called, so a dismissal
                            // caused by stopping runs the follow-up with the loaded config.
                            adConfLoadingDialog.setOnDismissListener { onTryAgainLoadAdConf(config, true) }
                            adConfLoadingDialog.stopLoading()
                        }
                    }
                }

                is FontOperationFailure -> {
                    when (event.code) {
                        1 -> {
                            genDiyLoadingDialog.stopLoading()
                            ImeShopToast.show(this, event.message ?: "")
                        }

                        2 -> {
                            adConfLoadingDialog.stopLoading()
                            // A failed ad-config load ends in the network-unavailable toast from
                            // onTryAgainLoadAdConf.
                            onTryAgainLoadAdConf(state = false)
                        }
                    }
                }

                else -> {}
            }
        }
    }

    private fun initView() {
        binding.titleBar.setTitle(getString(R.string.skin_diy_title))
        binding.titleBar.addLeftText(getString(R.string.skin_diy_back).toString()) { finish() }

        // Pages cannot be swiped; they change through the tabs or the selectedCategory observer.
        binding.viewPager.isUserInputEnabled = false

        // The preview view comes from the shared module and may still be attached to an earlier
        // parent; Android allows a view only one parent, so it is detached before being added
        // here.
        val skinDiyPreview = skinDiyModule.getPreviewView()
        (skinDiyPreview.parent as? ViewGroup)?.also {
            it.removeView(skinDiyPreview)
        }
        val isPreviewHeightFixed = ModuleHolderManager.getInstance().getSettingFeatureList().isPreviewHeightFixed()
        // The preview fills the container only when isAdEnabled is false and the settings do not
        // fix the height. Otherwise the container's dimension ratio is cleared in the constraint
        // set, and the height from the settings is used.
        val previewHeight = if (!isAdEnabled && !isPreviewHeightFixed) {
            FrameLayout.LayoutParams.MATCH_PARENT
        } else {
            ConstraintSet().apply {
                clone(binding.previewLayout)
                setDimensionRatio(binding.keymapContainer.id, null)
                applyTo(binding.previewLayout)
            }
            ModuleHolderManager.getInstance().getSettingFeatureList().getPreviewHeight()
        }
        binding.keymapContainer.addView(skinDiyPreview, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, previewHeight, Gravity.CENTER))
    }

    private fun buildTitleBarRightBtn() {
        // The video wording needs both reward video enabled and a loaded ad config.
        val titleBarRightButtonText = if (viewModel.isRewardVideoEnabled && viewModel.videoAdConfig != null) {
            getString(R.string.skin_diy_complete_with_video)
        } else {
            getString(R.string.skin_diy_complete)
        }
        // It checks the network first and shows a toast when offline. Without reward video it asks
        // the view model to generate the skin; with it, the DIY is completed and logged only after
        // showRewardAdIfNeeded calls back.
        val doneAction: () -> Unit = {
            if (!NetworkUtil.isNetworkConnected(this)) {
                ToastUtil.showText(this, getString(R.string.error_text_network_not_available), 1)
            } else if (!viewModel.isRewardVideoEnabled) {
                viewModel.generateSkin()
            } else {
                showRewardAdIfNeeded {
                    viewModel.completeDiy(applicationContext)
                    ShopStats.logInstant("BICPageShopSkinDiyOEM", "BISEventDisplay", "BICElementShopSkinDiyFinishBtnOEM", null)
                }
            }
        }
        // This method runs after every pager setup and again after the ad config loads, so old
        // right-side items are cleared first to avoid stacking buttons.
        binding.titleBar.clearRightIcons()
        // The video icon button appears only for users without the ads-free privilege, with reward
        // video enabled and an ad config present; every other user gets a plain text button with
        // the same action.
        if (!ModuleManager.get(MemberApi::class.java).getPrivilegeChecker().hasPrivilege(PrivilegeEnum.ADS_FREE) && viewModel.isRewardVideoEnabled && viewModel.videoAdConfig != null) {
            binding.titleBar.addRightIconAndText(
                    R.drawable.ic_play_video,
                    null,
                    titleBarRightButtonText,
                    ContextCompat.getColor(this, R.color.text_color_link),
                    0,
                    null
            ) {
                doneAction()
                ShopStats.logInstant("CommonDiyResultPage", "BISEventClick", "BICElementRewardVideoUnlockButton", null)
            }
            // A display event is logged each time the video button is built, including rebuilds.
            ShopStats.logInstant("CommonDiyResultPage", "BISEventDisplay", "BICElementRewardVideoUnlockButton", null)
        } else {
            binding.titleBar.addRightText(titleBarRightButtonText, ContextCompat.getColor(this, R.color.text_color_link)) { doneAction() }
        }
    }

    /**
     * Called on each successful options load; it replaces the adapter and re-attaches the tab
     * mediator, with one neighbouring page kept alive.
     */
    private fun setupPager(map: Map<SkinDiyOptionCategory, Map<String, List<SkinDiyOptionModel>>>) {
        val pagerAdapter = SkinDiyPagerAdapter(map, this@SkinDiyActivity)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.offscreenPageLimit = 1
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val category = pagerAdapter.getCategory(position)
            when (category) {
                SkinDiyOptionCategory.BACKGROUND -> tab.text = getString(R.string.skin_diy_background_title).toString()
                SkinDiyOptionCategory.KEY -> tab.text = getString(R.string.skin_diy_key_title).toString()
                SkinDiyOptionCategory.FONT -> tab.text = getString(R.string.skin_diy_font_title).toString()
                SkinDiyOptionCategory.ANIMATION -> tab.text = getString(R.string.skin_diy_animation_title).toString()
                SkinDiyOptionCategory.SOUND -> tab.text = getString(R.string.skin_diy_sound_title).toString()
                else -> {}
            }
        }.attach()
        // Tab fonts are set after attach, once the mediator has created the tabs.
        binding.tabLayout.setTabTypeface(false, false)
        // The right button is built here because its text and icon depend on the view model's
        // reward and ad state at this moment.
        buildTitleBarRightBtn()
    }

    /**
     * With state true and a config, the button is rebuilt to reflect the loaded config, then the
     * user confirms, watches the ad, and the DIY completes. With state true and no config, the DIY
     * completes at once. With state false, only the network toast is shown.
     */
    private fun onTryAgainLoadAdConf(tradeInfo: VideoAdFuncConfig? = null, state: Boolean) {
        if (state) {
            if (tradeInfo != null) {
                buildTitleBarRightBtn()
                showPlayRewardVideoConfirmDialog {
                    showRewardAdIfNeeded {
                        viewModel.completeDiy(applicationContext)
                        ShopStats.logInstant("BICPageShopSkinDiyOEM", "BISEventDisplay", "BICElementShopSkinDiyFinishBtnOEM", null)
                    }
                }
            } else {
                viewModel.completeDiy(applicationContext)
            }
        } else {
            ToastUtil.showText(this, getString(R.string.error_text_network_not_available).toString(), 1)
        }
    }

    private fun showPlayRewardVideoConfirmDialog(onConfirm: () -> Unit) {
        // Only the positive button runs onConfirm; the neutral button is given no listener.
        ShopDialogs.showAlertDialog(this, getString(R.string.play_reward_video_dialog_title).toString(), positiveButtonText = getString(R.string.play_reward_video_dialog_positive).toString(),
                positiveButtonListener = { _, _ -> onConfirm() },
                neutralButtonText = getString(R.string.play_reward_video_dialog_neutral).toString())
    }

    private fun showRewardAdIfNeeded(onCompleted: () -> Unit) {
        if (!viewModel.isRewardVideoEnabled || viewModel.videoAdConfig != null) {
            ModuleManager.get(RewardVideoAdApi::class.java).showRewardVideo(REWARD_VIDEO_AD_SID,
                    viewModel.videoAdConfig?.subSid.toString(), viewModel.videoAdConfig?.appInfo, viewModel.videoAdConfig?.extra, null, 0, 1, false) { isSuccess, _, msg ->
                if (isSuccess) {
                    // The completion action runs only when the video reports success; otherwise
                    // the returned message is shown as a toast.
                    onCompleted()
                } else {
                    ToastUtil.showText(this, msg, 1)
                }
                // The callback's result value returned to the reward-video API.
                UnitValue.INSTANCE
            }
        } else {
            onCompleted()
        }
    }

    override fun onBackPressed() {
        // Only the generation dialog blocks back; while the ad-config dialog is showing, back
        // still works normally.
        if (genDiyLoadingDialog.isShowing()) return // 屏蔽返回键
        super.onBackPressed()
    }

    companion object {
        private const val EXTRA_CUSTOM_BG_CLIP_PATH = "custom_bg_clip_path"
        private const val EXTRA_CUSTOM_BG_MASK_PATH = "custom_bg_mask_path"
        private const val EXTRA_CUSTOM_BG_ICON_PATH = "custom_bg_icon_path"
        private const val EXTRA_CUSTOM_BG_KEYBOARD_COLOR = "custom_bg_keyboard_color"
        private const val EXTRA_DEFAULT_RES_PARAMS = "default_res_params"
        /**
         * Every extra is always written, with empty strings, 0 or null as defaults, so the getters
         * above read an empty clip path as "no custom background".
         */
        fun createIntent(context: Context, customBgClipPath: String = "", customBgMaskPath: String = "", customBgIconPath: String = "", keyboardColor: Int = 0, params: SkinDiyCommonDefaultResParamsModel? = null): ActivityStarter {
            val intent = Intent(context, SkinDiyActivity::class.java)
            intent.putExtra(EXTRA_CUSTOM_BG_CLIP_PATH, customBgClipPath)
            intent.putExtra(EXTRA_CUSTOM_BG_MASK_PATH, customBgMaskPath)
            intent.putExtra(EXTRA_CUSTOM_BG_ICON_PATH, customBgIconPath)
            intent.putExtra(EXTRA_CUSTOM_BG_KEYBOARD_COLOR, keyboardColor)
            intent.putExtra(EXTRA_DEFAULT_RES_PARAMS, params)
            return intent.toStarter()
        }

        /**
         * Passed as the first argument of showRewardVideo.
         */
        private const val REWARD_VIDEO_AD_SID = 1040
    }
}
