package com.baidu.input.rewardvideo.imp

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.AdBaseWrapper
import com.baidu.RewardVerifyCallback
import com.baidu.RewardVideoStatus
import com.baidu.RewardedAdListener
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog
import com.baidu.input.ad.pangolin.imp.PangolinRewardAdLoader
import com.baidu.input.rewardvideo.imp.view.ImeMobAdLoadingView

/**
 * 激励视频页：加载激励视频广告并播放，结果交给 [listener]
 */
@Route(path = "/thirdPartyFeedApi/rewardvideo")
class ImeMobRewardVideoAdActivity : Activity() {

    private val loader = PangolinRewardAdLoader()

    private var result: AdBaseWrapper? = null

    private var rewardVerified = false

    private lateinit var loadingView: ImeMobAdLoadingView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val loading = FrameLayout(this)
        loadingView = ImeMobAdLoadingView(this)
        loading.addView(loadingView, FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER))
        setContentView(loading)
        loadingView.playAnimation()

        val taskType = intent.getIntExtra("taskType", 3)
        RewardVideoStatus.open(taskType, intent.getStringExtra("configId"))
        val codeId = intent.getStringExtra("csjAdId") ?: intent.getStringExtra("adId")
        loader.loadAd(this, AdParam(3, codeId)) { onLoaded(it) }
    }

    private fun onLoaded(ad: AdBaseWrapper) {
        if (isFinishing) {
            ad.release()
            return
        }
        result = ad
        loadingView.stopAnimation()
        loadingView.hideAnimView()
        if (!ad.isAutoShow) {
            // 没有广告可播：不发奖励，关闭页面
            AdLog.d(TAG, "reward video not loaded: ${ad.placement}")
            finish()
            return
        }
        RewardVideoStatus.setReady(true)
        ad.showRewardAd(this, object : RewardVerifyCallback {
            override fun onRewardVerify(rewardVerify: Boolean) {
                rewardVerified = rewardVerify
                listener?.onRewardVerify(rewardVerify)
            }

            override fun onAdViewReady(view: View?) {}

            override fun onAdTouch(view: View?, downX: Float?, downY: Float?) {}

            override fun onAdClick() {}

            override fun onAdRenderFail(view: View?, reason: String, errorCode: Int) {
                finish()
            }

            override fun onAdShow() {}

            override fun onAdSkip() {
                listener?.onAdSkip(0f)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        listener?.let {
            if (!rewardVerified) {
                it.onRewardVerify(false)
            }
            it.onAdClose(0f)
        }
        listener = null
        result?.release()
        loader.release()
        RewardVideoStatus.close()
    }

    companion object {
        private const val TAG = "RewardVideo"

        /** 当前激励视频的结果回调，页面关闭时清空 */
        var listener: RewardedAdListener? = null
    }
}
