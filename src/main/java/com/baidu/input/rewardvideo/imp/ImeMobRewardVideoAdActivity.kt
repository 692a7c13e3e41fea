package com.baidu.input.rewardvideo.imp

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.AdBaseWrapper
import com.baidu.AdCallback2
import com.baidu.AdRequestBuilder
import com.baidu.AdStrategy
import com.baidu.ItemListHolder
import com.baidu.RewardVerifyCallback
import com.baidu.RewardVideoStatus
import com.baidu.RewardedAdListener
import com.baidu.input.ad.impl.AdLog
import com.baidu.input.rewardvideo.imp.view.ImeMobAdLoadingView

/**
 * 激励视频页：加载激励视频广告并播放，结果交给 [listener]
 */
@Route(path = "/thirdPartyFeedApi/rewardvideo")
class ImeMobRewardVideoAdActivity : Activity() {

    /** The reward loaders of the ad SDKs (RewardAdLoaderFactory). */
    private val rewardLoaders = ItemListHolder()

    private var strategy: AdStrategy? = null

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
        // The position's bidding: the mob SDK's slot first, then Pangolin's (or the configured ones)
        val params = AdRequestBuilder.INSTANCE.buildAdParams(
            1,
            intent.getIntExtra("reward_ad_position", 0),
            null,
            null,
            intent.getStringExtra("adId"),
            intent.getStringExtra("csjAdId")
        )
        strategy = AdStrategy(rewardLoaders.items.orEmpty()).also {
            it.load(this, params, object : AdCallback2 {
                override fun onAdLoaded(result: AdBaseWrapper, timedOut: Boolean) {}

                override fun onBidResult(winner: AdBaseWrapper, losers: List<AdBaseWrapper>, timedOut: Boolean) {
                    onLoaded(winner)
                }

                override fun onAllFailed() {
                    onNoAd("all failed")
                }

                override fun onAllTimeout() {
                    onNoAd("timeout")
                }
            })
        }
    }

    private fun onNoAd(reason: String) {
        AdLog.d(TAG, "reward video not loaded: $reason")
        if (!isFinishing) {
            finish()
        }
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
        strategy?.write("reward page closed")
        rewardLoaders.items?.forEach { it.release() }
        RewardVideoStatus.close()
    }

    companion object {
        private const val TAG = "RewardVideo"

        /** 当前激励视频的结果回调，页面关闭时清空 */
        var listener: RewardedAdListener? = null
    }
}
