/*
 * Shows the detail screen for one sticker: after a network-flow check passes, it inflates the
 * layout, asks StickerDetailViewModel to load the sticker named by the launch intent, and renders
 * whatever that view model publishes. Four LiveData streams drive the screen: the load state
 * (loading, loaded, error), the collected flag, toast text and loading-dialog text. The collect,
 * save and send buttons each pass through viewModel.checkAndRun before handing the action to the
 * view model. The loaded model is cached in detailModel for feedback and statistics, and
 * collectState decides whether a collect change is animated or applied instantly.
 */
package com.baidu.input.shop.ui.sticker.detail

import android.Manifest
import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.GridSpacingDecoration4
import com.baidu.MpointServiceManager
import com.baidu.PermissionHelper
import com.baidu.PermissionManager
import com.baidu.SharedPrefsProvider
import com.baidu.SharedPrefsStore
import com.baidu.ShareOptionsDialog
import com.baidu.ShopActivitySrickerDetailBinding
import com.baidu.ShopStats
import com.baidu.StickerDetailAdapter
import com.baidu.StickerDetailUtils
import com.baidu.StickerDetailLoadErrorState
import com.baidu.StickerDetailLoadedState
import com.baidu.StickerDetailLoadingState
import com.baidu.StickerDetailState
import com.baidu.StickerKeys
import com.baidu.StorageState
import com.baidu.input_vivo.R
import com.baidu.input.shop.api.model.StickerDetailModel
import com.baidu.input.shop.ui.sticker.feedback.StickerFeedbackActivity
import com.baidu.input.shop.ui.sticker.feedback.StickerFeedbackType
import com.baidu.input.shop.utils.ImageHelper
import com.baidu.input.shopbase.dynamic.base.delegate.StickerPackExposeViewDelegate
import com.baidu.input.shopbase.extensions.dp
import com.baidu.input.shopbase.repository.model.DynamicItemModel
import com.baidu.input.shopbase.ui.base.ImeShopBaseActivity
import com.baidu.input.shopbase.utils.CtaUtil
import com.baidu.input.shopbase.widget.ImeShopLoadingDialog
import com.baidu.input.shopbase.widget.ImeShopToast
import com.baidu.input.shopbase.widget.ShareOption

import kotlinx.coroutines.launch

/**
 * <pre>
 *     desc   : 表情详情页
 * </pre>
 */
@Route(path = "/shop_sticker/sticker-detail")
class StickerDetailActivity : ImeShopBaseActivity() {

    /**
     * Assigned only inside the allowed branch of the network check, so every view access happens
     * after that branch has run; if the check fails the activity finishes without ever touching
     * it.
     */
    private lateinit var binding: ShopActivitySrickerDetailBinding

    /**
     * Stays null until the first loaded state arrives; until then the feedback icon does nothing
     * and the click statistics send a null sticker id.
     */
    private var detailModel: StickerDetailModel? = null

    private val viewModel: StickerDetailViewModel by viewModels()

    /**
     * Created on first use, which may be the stopLoading call in onDestroy if no loading text was
     * ever published.
     */
    private val loadingDialog: ImeShopLoadingDialog by lazy {
        ImeShopLoadingDialog(this)
    }

    // -1: not yet known, 1: collected, 0: not collected
    private var collectState: Int = -1

    /**
     * If the network check rejects, the activity just finishes; otherwise views are wired up
     * before setContentView, which works because the binding already holds every view after
     * inflate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            CtaUtil.checkNetworkFlowIsAllowed(this@StickerDetailActivity, {
                finish()
            }) {
                binding = ShopActivitySrickerDetailBinding.inflate(layoutInflater)
                initView()
                setContentView(binding.root)
                // The sticker id and any preloaded model are read back from the launch intent;
                // observers are attached afterwards, which loses nothing because LiveData hands
                // its latest value to an observer once it becomes active.
                viewModel.request(
                    StickerDetailUtils.getStickerId(this@StickerDetailActivity),
                    StickerDetailUtils.getStickerDetail(this@StickerDetailActivity)
                )
                viewModel.stateLiveData.observe(this@StickerDetailActivity) {
                    onStateChanged(it)
                }
                viewModel.isCollected.observe(this@StickerDetailActivity) {
                    updateCollectState(it)
                }
                viewModel.toastLiveData.observe(this@StickerDetailActivity) {
                    showToastOnMain(it)
                }
                viewModel.loadingLiveData.observe(this@StickerDetailActivity) {
                    toggleLoading(it)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a loading dialog still showing from an unfinished save or share.
        loadingDialog.stopLoading()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning from the feedback or share screens counts again.
        ShopStats.applyStatistics("BICPageShopEmotionDetailOEM", "BISEventDisplay")
    }

    private fun initView() {
        binding.run {
            titleBar.apply {
                showBackIcon {
                    finish()
                }
                addRightIcon(R.drawable.vector_feedback) {
                    // Does nothing until a sticker has loaded, since the feedback screen needs the
                    // model's image and id.
                    detailModel?.let { model ->
                        StickerFeedbackActivity.buildArgs(
                            context,
                            model.image,
                            StickerFeedbackType.STICKER,
                            model.id
                        ).start(context)
                    }
                }
            }
            recommendRecyclerView.run {
                // Four columns, matching the span count given to the spacing decoration with 8 dp
                // gaps.
                layoutManager = GridLayoutManager(root.context, 4)
                addItemDecoration(
                    GridSpacingDecoration4(4, 8.dp)
                )
            }
            collectImageView.run {
                setOnClickListener {
                    ShopStats.applyStatistics(
                        "BIFPageEmotionStickerDetail",
                        "BISEventClick",
                        "BIFElementEmotionCollectBtn",
                        mapOf("BISParamEmotionStickerID" to detailModel?.id)
                    )
                    viewModel.checkAndRun(it) {
                        // The toast appears only when the flag is explicitly false, meaning this
                        // click is about to collect; a null flag (not yet known) or true shows
                        // nothing. The string array must hold at least two entries, used as title
                        // and body.
                        if (viewModel.isCollected.value == false) {
                            val toastMessages = this@StickerDetailActivity.resources
                                .getStringArray(R.array.sticker_detail_collect_toast)
                            ImeShopToast.showTitledToast(
                                this@StickerDetailActivity,
                                toastMessages[0],
                                toastMessages[1],
                                gravity = Gravity.CENTER
                            )
                        }
                        // Called whatever the flag is; the view model decides whether this
                        // collects or uncollects, and the outcome comes back through isCollected.
                        viewModel.clickVoteToCollect()
                    }
                }

                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The label is changed only after the animation ends, reading
                        // collectState, which updateCollectState sets before it starts the
                        // animation.
                        collectTextView.text = if (collectState == 1) {
                            getString(R.string.sticker_detail_collected)
                        } else {
                            getString(R.string.sticker_detail_collect)
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
            }
            // Shared by every permission outcome below so the statistic and the save run the same
            // way in each path.
            val saveFunc: (View) -> Unit = { view ->
                ShopStats.applyStatistics(
                    "BIFPageEmotionStickerDetail",
                    "BISEventClick",
                    "BIFElementEmotionSaveBtn",
                    mapOf("BISParamEmotionStickerID" to detailModel?.id)
                )
                viewModel.checkAndRun(view) {
                    viewModel.saveEmoticon(view.context, getString(R.string.loading_hint_save))
                }
            }
            // The first callback saves directly while the sdcard is not reported as removed;
            // otherwise it asks for WRITE_EXTERNAL_STORAGE with request code 2 and saves only if
            // the first result is granted. The second callback saves with no further checks.
            saveImageView.setOnClickListener { view ->
                PermissionHelper.realWriteExternalStoragePermission({
                    if (!StorageState.isSdcardRemoved()) {
                        saveFunc(view)
                    } else {
                        PermissionManager.getInstance().requestPermission(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            2
                        ) { results, _ ->
                            if (results[0]) {
                                saveFunc(view)
                            }
                        }
                    }
                }) {
                    saveFunc(view)
                }
            }
            sendImageView.setOnClickListener {
                viewModel.checkAndRun(it) {
                    // Offers three share targets; the statistic is logged only when an option is
                    // picked, not when the dialog opens.
                    val shareDialog = ShareOptionsDialog(
                        arrayOf(ShareOption.WECHAT, ShareOption.MOMENTS, ShareOption.QQ)
                    ) { dialog, option ->
                        ShopStats.applyStatistics(
                            "BIFPageEmotionStickerDetail",
                            "BISEventClick",
                            "BIFElementEmotionShareBtn",
                            mapOf("BISParamEmotionStickerID" to detailModel?.id)
                        )
                        viewModel.shareEmoticon(
                            this@StickerDetailActivity,
                            option.platform,
                            getString(R.string.loading_hint_send)
                        )
                        // Dismissing with state loss avoids the exception DialogFragment throws
                        // when dismissed after the activity's state has been saved.
                        dialog.dismissAllowingStateLoss()
                    }
                    shareDialog.setTitle(getString(R.string.share_dialog_title_send))
                    shareDialog.show(supportFragmentManager, "send")
                }
            }
        }
    }

    private fun showDetail(state: StickerDetailLoadedState) {
        binding.run {
            ImageHelper.loadEmoticon(previewImageView, state.detailModel.image)
            // A missing or blank pack title falls back to the generic web-source label; otherwise
            // the title is formatted into the source string.
            val sourceFromPlatform = state.detailModel.stickerPackInfo?.title
            if (sourceFromPlatform.isNullOrBlank()) {
                recommendTitleTextView.text =
                    getString(R.string.sticker_detail_source_from_web)
            } else {
                recommendTitleTextView.text =
                    getString(R.string.sticker_detail_source_from, sourceFromPlatform)
            }
            if (state.otherPackets.isNullOrEmpty()) {
                // The send label is hidden only when both lists are null or empty; for example no
                // other packets but one recommended sticker still shows it.
                sendTextView.visibility = if (state.recommendStickers.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            } else {
                sendTextView.visibility = View.VISIBLE
            }

            if (state.recommendStickers.isNullOrEmpty()) {
                recommendPacketContainer.visibility = View.GONE
            } else {
                recommendPacketContainer.visibility = View.VISIBLE
                // Only the first recommended sticker pack is displayed, however many are supplied.
                showRecommendPacket(state.recommendStickers[0])
            }
            // Reported even when the container was just hidden because there was no
            // recommendation.
            MpointServiceManager.getInstance().createService()
                .sendShow(recommendPacketContainer)
            if (state.otherPackets.isNullOrEmpty()) {
                recommendRecyclerView.visibility = View.GONE
            } else {
                recommendRecyclerView.visibility = View.VISIBLE
                showRecommendList(state.otherPackets)
            }
        }
    }

    private fun showRecommendPacket(data: DynamicItemModel) {
        binding.recommendPacketContainer.run {
            // Clearing first keeps a second loaded state, such as after a retry, from stacking
            // another pack view under the first.
            removeAllViews()
            addView(
                StickerPackExposeViewDelegate(
                    this@StickerDetailActivity,
                    this
                ).also { delegate ->
                    delegate.updateData(data.parseResource())
                }.view
            )
        }
    }

    private fun showRecommendList(data: List<DynamicItemModel>) {
        binding.recommendRecyclerView.run {
            // A new adapter is built for each loaded state rather than resubmitting to the
            // existing one.
            adapter = StickerDetailAdapter().apply {
                submitList(data.map {
                    it.parseResource()
                })
            }
        }
    }

    companion object {
        /**
         * Puts the id and the optional preloaded model into the intent as extras (a null model is
         * stored as a null extra) and returns it wrapped by SharedPrefsProvider.wrapIntent for the
         * caller to launch.
         */
        fun buildLauncher(
            context: Context,
            id: String,
            model: StickerDetailModel? = null
        ): SharedPrefsStore {
            return SharedPrefsProvider.wrapIntent(Intent(context, StickerDetailActivity::class.java).apply {
                putExtra(StickerKeys.STICKER_ID.key, id)
                putExtra(StickerKeys.STICKER_DETAIL.key, model)
            })
        }
    }

    private fun onStateChanged(state: StickerDetailState) {
        when (state) {
            is StickerDetailLoadingState -> {
                binding.loadingLayout.showLoading()
            }
            is StickerDetailLoadedState -> {
                binding.loadingLayout.showContent()
                // Cached before rendering so feedback and click statistics use the sticker
                // currently shown.
                detailModel = state.detailModel
                showDetail(state)
            }
            is StickerDetailLoadErrorState -> {
                // Retry reads the id and model from the intent again, repeating the same request
                // made in onCreate.
                binding.loadingLayout.showError {
                    viewModel.request(
                        StickerDetailUtils.getStickerId(this),
                        StickerDetailUtils.getStickerDetail(this)
                    )
                }
            }
        }
    }

    /**
     * The first call (collectState still -1) jumps straight to the last frame of the chosen
     * animation and sets the label directly. Every later call plays the animation, and the label
     * then changes in onAnimationEnd. For example, loading a collected sticker shows the collected
     * frame at once, and a later uncollect plays the uncollect animation.
     */
    private fun updateCollectState(isCollect: Boolean) {
        val animRes = if (isCollect) {
            "lottie/sticker_collect.json"
        } else {
            "lottie/sticker_uncollect.json"
        }
        // Only animate once the initial state is known
        val anim = if (collectState == -1) {
            false
        } else {
            true
        }

        // Updated before the animation starts so onAnimationEnd sees the new state.
        collectState = if (isCollect) {
            1
        } else {
            0
        }

        binding.collectImageView.setAnimation(animRes)
        if (anim) {
            binding.collectImageView.playAnimation()
        } else {
            // Progress 1f shows the final frame, so the icon displays the settled state with no
            // motion.
            binding.collectImageView.progress = 1f
            binding.collectTextView.text = if (isCollect) {
                getString(R.string.sticker_detail_collected)
            } else {
                getString(R.string.sticker_detail_collect)
            }
        }
    }

    private fun showToastOnMain(text: String) {
        // Posted to the main looper because the toast is shown on the UI thread, whichever thread
        // this is called from.
        Handler(Looper.getMainLooper()).post {
            ImeShopToast.showToast(this, text)
        }
    }

    private fun toggleLoading(loading: String) {
        // An empty string closes the dialog, and any other text opens it with that text as the
        // hint, so one stream drives both states.
        if (loading.isEmpty()) {
            loadingDialog.stopLoading()
        } else {
            loadingDialog.startLoading(loading)
        }
    }
}
