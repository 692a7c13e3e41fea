/*
 * Hosts the skin detail screen. It reads a skin id, token and share flag from the launching intent
 * and asks SkinDetailViewModel to load the skin. The screen then swaps in a remote or local detail
 * fragment according to the state LiveData. Setup runs only after CtaUtil's network check passes,
 * and the activity finishes if it is refused. Model and local-info observers set the title and the
 * share icon, and send a one-time display statistic guarded by statsReported. Back navigation goes
 * through showRewardVideoDialog, which may offer a reward-video unlock before the real back action
 * runs.
 */
package com.baidu.input.shop.ui.skin.detail

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.DialogUtils
import com.baidu.DiyNameResolver
import com.baidu.input.shopbase.ui.base.Error
import com.baidu.IntentBuilder
import com.baidu.input.shopbase.ui.base.Loading
import com.baidu.ModuleManager
import com.baidu.RouteBuilder
import com.baidu.ShareOptionsDialog
import com.baidu.ShopStats
import com.baidu.SkinDetailBinding2
import com.baidu.input.shopbase.ui.base.State
import com.baidu.input.shopbase.ui.base.Success
import com.baidu.VoiceIntentHelper
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shop.Injection
import com.baidu.input.shop.R
import com.baidu.input.shop.repository.skin.model.SkinDetailModel
import com.baidu.input.shop.repository.skin.model.SkinLocalInfo
import com.baidu.input.shopbase.stats.ShopParamShopBuyBtnType
import com.baidu.input.shopbase.stats.ShopParamUnlockMethodType
import com.baidu.input.shopbase.ui.base.ShopPayBaseActivity
import com.baidu.input.shopbase.utils.CtaUtil
import com.baidu.input.shopbase.widget.ShareOption
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Registered with the router under this path; createRouteRequest builds an explicit intent to the
 * same class instead.
 */
@Route(path = "/shop_skin/skin-detail")
class SkinDetailActivity : ShopPayBaseActivity() {

    /**
     * These extra keys are shared by createRouteRequest, which writes them, and onCreate, which
     * reads them, so both sides must keep the same strings.
     */
    companion object {
        private const val EXTRA_SKIN_TOKEN = "skin_token"
        private const val EXTRA_SKIN_Id = "skin_id"
        private const val EXTRA_HIDE_SHARE = "hide_share"

        /**
         * Writes all three extras even when they are null. onCreate reads a missing or null skinId
         * back as 0 and a missing or null hideShare as false.
         */
        fun createRouteRequest(
            context: Context,
            skinId: Int? = null, skinToken: String? = null, hideShare: Boolean? = false
        ): IntentBuilder {
            AppMethodBeat.i(2995)
            // States the precondition that the caller supplies at least one of skinId or
            // skinToken.
            assert(skinId != null || skinToken != null)
            val intent = Intent(context, SkinDetailActivity::class.java)
            intent.putExtra(EXTRA_SKIN_TOKEN, skinToken)
            intent.putExtra(EXTRA_SKIN_Id, skinId)
            intent.putExtra(EXTRA_HIDE_SHARE, hideShare)
            AppMethodBeat.o(2995)
            // Returns the explicit intent wrapped by RouteBuilder, so callers get an IntentBuilder
            // rather than a raw Intent.
            return RouteBuilder.create(intent)
        }
    }
    /*===================Properties================*/
    lateinit var binding: SkinDetailBinding2

    /**
     * Created lazily on first access, which happens inside the network-check callback in onCreate.
     */
    val viewModel: SkinDetailViewModel by viewModels()

    /**
     * skinId and skinToken are filled in onCreate and reused by the error retry, the display
     * statistic and the reward dialog check.
     */
    var skinId: Int? = null
    var skinToken: String? = null
    /**
     * Holds the last share dialog shown, so a new tap on the share icon dismisses the old one
     * before showing another.
     */
    private var shareDialog: DialogFragment? = null
    /**
     * Makes checkDisplayStats report at most once per activity instance, whichever of
     * onModelLoaded, onLocalInfoLoaded or onDestroy reaches it first.
     */
    private var statsReported = false
    /**
     * Stays null until detailLiveData delivers a model. Until then the statistic sends prices of 0
     * and not-VIP, and the reward check uses totalCount 1.
     */
    private var skinDetailModel: SkinDetailModel? = null
    private var hideShare = false

    /*===================Action Responders================*/

    private fun initView() {
        // The title bar's back icon calls onBackPressed, so it passes through the same reward
        // dialog check as the system back key.
        AppMethodBeat.i(58036)
        binding.titleBar.showBackIcon {
            AppMethodBeat.i(29840)
            onBackPressed()
            AppMethodBeat.o(29840)
        }
        AppMethodBeat.o(58036)
    }

    /**
     * The real back action is deferred into the onClose callback, so it may run later or never,
     * for example when the user picks the reward unlock.
     */
    override fun onBackPressed() {
        AppMethodBeat.i(58139)

        showRewardVideoDialog {
            AppMethodBeat.i(59884)
            super.onBackPressed()
            AppMethodBeat.o(59884)
        }
        AppMethodBeat.o(58139)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(58028)
        super.onCreate(savedInstanceState)
        // Setup runs in a coroutine. The lateinit binding is assigned before any observer is
        // registered, so handleState and the title updates always see it initialised.
        lifecycleScope.launch {
            // The first lambda finishes the activity when the check is refused; the trailing
            // lambda does all screen setup.
            CtaUtil.checkNetworkFlowIsAllowed(this@SkinDetailActivity, { finish() }) {
                AppMethodBeat.i(37962)
                binding = SkinDetailBinding2.inflate(layoutInflater)
                setContentView(binding.root)
                initView()

                //TODO is need to save state
                skinId = intent.getIntExtra(EXTRA_SKIN_Id, 0)
                // skinId above reads 0 when the extra is absent, and hideShare defaults to false
                // in the same way.
                hideShare = intent.getBooleanExtra(EXTRA_HIDE_SHARE, false)
                skinToken = intent.getStringExtra(EXTRA_SKIN_TOKEN)
                Log.d(
                    "SkinDetailActivity",
                    java.lang.String.format("onCreate, skinId: %d, skinToken: %s", skinId, skinToken)
                )
                // The flag is passed as an Int: only 1 means true, and any other value or a
                // missing extra means false.
                viewModel.setFromExpiredSkin(intent.getIntExtra("isFromExpiredSkin", 0) == 1)
                // The rewardVideoController comes from ShopPayBaseActivity and is handed to the
                // view model before loadSkin runs.
                viewModel.setRewardVideoController(rewardVideoController)
                // Loading starts before the observers below are attached. This still works because
                // LiveData delivers its latest value to a newly active observer.
                viewModel.loadSkin(this@SkinDetailActivity, skinId, skinToken)

                viewModel.stateLiveData.observe(this@SkinDetailActivity) {
                    onStateChanged(this@SkinDetailActivity, it)
                }
                viewModel.detailLiveData.observe(this@SkinDetailActivity) {
                    onModelLoaded(this@SkinDetailActivity, it)
                }
                viewModel.localInfoLiveData.observe(this@SkinDetailActivity) {
                    onLocalInfoLoaded(this@SkinDetailActivity, it)
                }
                AppMethodBeat.o(37962)
            }
        }
        AppMethodBeat.o(58028)
    }

    /*===================Helper Methods================*/
    private fun handleState(state: State) {
        AppMethodBeat.i(58061)

        when (state) {
            is Loading -> {
                binding.loadingLayout.showLoading()
            }
            is Success<*> -> {
                // Success data must be a ShowFragmentType. Remote shows SkinDetailFragment, Local
                // shows SkinLocalDetailFragment, and any other value keeps the current fragment.
                when(state.data as ShowFragmentType){
                    ShowFragmentType.Remote-> {
                        // replace without addToBackStack means a repeated Success swaps the
                        // fragment rather than stacking it, and back does not pop fragments.
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.replace(R.id.fragment_container, SkinDetailFragment())
                        transaction.commit()
                    }
                    ShowFragmentType.Local -> {
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.replace(R.id.fragment_container, SkinLocalDetailFragment())
                        transaction.commit()
                    }
                    else -> {}
                }
                // The content view is shown for every Success, including the branch that changes
                // no fragment.
                binding.loadingLayout.showContent()
            }
            is Error -> {
                // Retry reloads with the same id and token, and the results arrive through the
                // observers registered in onCreate.
                binding.loadingLayout.showError {
                    viewModel.loadSkin(this@SkinDetailActivity, skinId, skinToken)
                }
            }
        }

        AppMethodBeat.o(58061)
    }

    private fun onModelLoaded(activity: SkinDetailActivity, skinDetailModel: SkinDetailModel) {
        AppMethodBeat.i(37985)

        activity.skinDetailModel = skinDetailModel
        val titleBar = activity.binding.titleBar
        // Clearing first keeps repeated model emissions from stacking extra share icons.
        titleBar.clearRightIcons()
            // The share icon appears only when the repository allows sharing for this token and
            // the launching intent did not ask to hide it.
            if (!Injection.provideSkinShopRepository().isShareDisabled(activity.skinToken) && !activity.hideShare) {
                titleBar.addRightIcon(R.drawable.vector_share) {
                    AppMethodBeat.i(78883)
                    val voiceIntentHelper: VoiceIntentHelper =
                        ModuleManager.get(VoiceIntentHelper::class.java)
                    // When the callback reports true, the share dialog is skipped; only false
                    // leads on to the dialog.
                    voiceIntentHelper.requestPermission(
                        titleBar.context,
                        5
                    ) { isShow ->
                        AppMethodBeat.i(49739)
                        activity.lifecycleScope.launch {
                            AppMethodBeat.i(63662)
                            if (isShow) {
                                AppMethodBeat.o(63662)
                                return@launch
                            }

                            // dismissAllowingStateLoss avoids the state-loss exception if the
                            // activity has already saved its state.
                            shareDialog?.dismissAllowingStateLoss()
                            val dialog = ShareOptionsDialog { _, option: ShareOption ->
                                AppMethodBeat.i(76879)
                                // share 埋点
                                val shareSource: String = if (activity.viewModel.localInfo != null) {
                                    "3"
                                } else {
                                    "1"
                                }
                                // shareSource is 3 when the view model holds local info and 1
                                // otherwise. The same value is counted here and sent with the
                                // click event below.
                                ShopStats.addCountIfNotEmpty(50348, shareSource)

                                // Shares to the platform of the option the user picked.
                                activity.viewModel.share(activity, option.platform, false)
                                val map = HashMap<String, String>()
                                map["BISParamSkinShareSourceOEM"] = shareSource
                                ShopStats.applyStatistics("BICPageShopSkinOEM", "BISEventClick", "BICElementShopSkinShareBtnOEM", map)
                                AppMethodBeat.o(76879)
                            }
                            dialog.show(activity.supportFragmentManager, "share")
                            shareDialog = dialog
                            AppMethodBeat.o(63662)
                        }
                        AppMethodBeat.o(49739)
                    }
                    AppMethodBeat.o(78883)
                }
            }
        // A null model title becomes an empty title.
        titleBar.setTitle(skinDetailModel.title ?: "")

        // Failures while loading the unlock method are ignored
        activity.lifecycleScope.launch(CoroutineExceptionHandler{_,_->}) {
            AppMethodBeat.i(68583)
            // getUnlockMethod suspends, and its result becomes the reported unlock method. If
            // local info already triggered the report, checkDisplayStats does nothing.
            val unlockType = activity.viewModel.getUnlockMethod()
            activity.checkDisplayStats(unlockType)
            AppMethodBeat.o(68583)
        }
        AppMethodBeat.o(37985)
    }

    private fun onLocalInfoLoaded(activity: SkinDetailActivity, skinLocalInfo: SkinLocalInfo) {
        AppMethodBeat.i(37992)

        // Local info and the model both set the title, and whichever arrives later wins.
        activity.binding.titleBar.setTitle(skinLocalInfo.name ?: "")
        // Local skins are always reported with the FREE unlock method.
        activity. checkDisplayStats(ShopParamUnlockMethodType.FREE);
        AppMethodBeat.o(37992)
    }

    private fun onStateChanged(activity: SkinDetailActivity, state: State) {
        AppMethodBeat.i(37966)

        activity.handleState(state)
        AppMethodBeat.o(37966)
    }

    override fun onDestroy() {
        AppMethodBeat.i(58135)
        // Detaches this activity's observers from the view model's LiveData before clear() runs.
        viewModel.stateLiveData.removeObservers(this)
        viewModel.payResultLiveData.removeObservers(this)
        viewModel.detailLiveData.removeObservers(this)
        viewModel.actionStateLiveData.removeObservers(this)
        viewModel.unlockStateLiveData.removeObservers(this)
        viewModel.svipStateLiveData.removeObservers(this)
        viewModel.clear()
        // Sends NO_DATA only if nothing was reported earlier, for example when the user leaves
        // before any data loads.
        checkDisplayStats(ShopParamUnlockMethodType.NO_DATA)
        super.onDestroy()
        AppMethodBeat.o(58135)
    }

    override fun onResume() {
        AppMethodBeat.i(58121)

        super.onResume()
        // Without local info, the resolver receives false, false and -1. The count key joins the
        // result with the token, so "a" and "t" give "a_t".
        val diyType: String = DiyNameResolver.INSTANCE.getDiyTypeName(
            viewModel.localInfo?.isDiy ?: false,
            viewModel.localInfo?.isCustomized ?: false,
            viewModel.localInfo?.type ?: -1
        )
        ShopStats.addCountIfNotEmpty(50370, "${diyType}_${viewModel.token}")
        // Unlike checkDisplayStats, this display event is sent on every resume.
        ShopStats.applyStatistics("BICPageShopSkinDetailOEM", "BISEventDisplay")
        AppMethodBeat.o(58121)
    }

    private fun checkDisplayStats(unlockMethodType: ShopParamUnlockMethodType) {
        AppMethodBeat.i(58100)
        if (statsReported) {
            AppMethodBeat.o(58100)
            return
        }
        // An absent skinId is reported as an empty string.
        val skinShopPageId: Any = skinId ?: ""
        ShopStats.applyStatistics("BICPageSkinShopSkinDetail", "BISEventDisplay", null,
            mapOf(
                "skinShopPageId" to skinShopPageId,
                "BISParamShopBuyBtn" to ShopParamShopBuyBtnType.SKIN.value,
                "BISParamResourceID" to  (skinToken ?: ""),
                "BISParamUnlockMethod" to unlockMethodType,
                "BISParamOriginPrice" to  (skinDetailModel?.priceTag?.originalPrice ?: 0f),
                "BISParamCurrentPrice" to  (skinDetailModel?.priceTag?.currentPrice?: 0f),
                "BISParamIsSVip" to (skinDetailModel?.userVip ?: false)
            )
        )
        // The flag is set only after the event is sent, so later calls return early.
        statsReported = true
        AppMethodBeat.o(58100)
    }

    private fun showRewardVideoDialog(onClose:()-> Unit) {
        AppMethodBeat.i(58145)

        lifecycleScope.launch {
            AppMethodBeat.i(32799)

            // Without a token there is nothing to unlock, so back proceeds immediately.
            if(skinToken.isNullOrBlank()) {
                onClose()
                AppMethodBeat.o(32799)
                return@launch
            }
            val lockData = viewModel.loadLockData()

            // skinToken is non-null here because a null or blank token returned above.
            val viewCount: Int = viewModel.getViewCount(skinToken!!).value.toInt()
            val totalCount: Int = skinDetailModel?.advViewTimes ?: 1
            // The dialog needs a locked, unpurchased skin with reward video enabled and at least
            // one view, with views still short of the total. For totalCount 3 and viewCount 1 it
            // shows "2" remaining. viewCount 0 or 3, or a default total of 1, skips it.
            val shouldAlert = lockData.isLocked && lockData.isRewardVideoEnabled && !lockData.isPurchased && viewCount >= 1
                    && (totalCount > 1) && (totalCount > viewCount)

            if (!shouldAlert) {
                onClose()
            } else {
                val resolveColor = ContextCompat.getColor(this@SkinDetailActivity, R.color.reward_video_color)
                val foregroundColorSpan = ForegroundColorSpan(resolveColor)
                val spannableString =
                    SpannableString(getString(R.string.dialog_title_reward_unlock, totalCount - viewCount))
                // Colours characters 4 to 7 of the formatted title; the end index 8 is exclusive.
                spannableString.setSpan(foregroundColorSpan, 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                val dialog = DialogUtils.showDialog(this@SkinDetailActivity, spannableString,
                    getString(R.string.dialog_msg_reward_unlock),
                    getString(R.string.dialog_button_right_reward_unlock),
                    { dialog1: DialogInterface, _: Int ->
                        dialog1.dismiss()
                        // Choosing the unlock does not call onClose, so the user stays on the
                        // detail screen.
                        viewModel.unlockByReward(this@SkinDetailActivity, true)
                    },
                    getString(R.string.dialog_button_left_reward_unlock),
                    { dialog12: DialogInterface, _: Int ->
                        dialog12.dismiss()
                        // Declining runs onClose, which completes the deferred back action.
                        onClose()
                    }
                )
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                val tokenParam = skinDetailModel?.token ?: ""
                // The reward button display is logged each time the dialog is shown, with the skin
                // token or an empty string.
                ShopStats.applyStatistics("BICPageSkinShopSkinDetail", "BISEventDisplay", "BICElementRewardVideoUnlockButton", mapOf(
                    "BISParamSkinToken" to tokenParam,
                    "BIHParamBehaviorFrom" to 1
                ))
            }
            AppMethodBeat.o(32799)
        }
        AppMethodBeat.o(58145)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Forwards every window focus change, together with this activity, to AppMethodBeat.
        AppMethodBeat.at(this, hasFocus)
    }

}
