package com.baidu.input.mobsdk.ad

import android.app.Activity
import com.baidu.AdBaseWrapper
import com.baidu.Callback3
import com.baidu.MobAdsManager
import com.baidu.PriorityTaskBase
import com.baidu.RewardAdResult
import com.baidu.UnitValue
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog
import com.baidu.input.api.RewardVideoAd

internal class MobRewardAdLoader : PriorityTaskBase() {

    private val adType9 = 2

    override fun getType() = adType9

    override fun release() {
    }

    override fun doLoad(activity: Activity, param: AdParam, callback: Callback3<AdBaseWrapper, UnitValue>) {
        // This is the same privacy and init gate as loadReward's callers expect. On failure, msg
        // goes straight into the failure result.
        MobAdsManager.checkPrivacyAndInit { ok, msg ->
            if (ok) {
                loadReward(activity, param, callback)
            } else {
                callback(AdBaseWrapper.create(param, msg))
            }
        }
    }

    private fun loadReward(activity: Activity, param: AdParam, callback: Callback3<AdBaseWrapper, UnitValue>) {
        AdLog.i("MobReward", "innerLoad ${param.b()}")
        val rewardResult = RewardAdResult(param)
        // The ad is built with the application context rather than the activity. All its events go
        // to a RewardListener that holds rewardResult.
        val ad = RewardVideoAd(activity.applicationContext, param.b(),
                RewardListener(rewardResult, callback, param))
        // The ad is handed to rewardResult before load() starts.
        rewardResult.a(ad)
        ad.load()
    }

    class RewardListener(
            private val rewardResult: RewardAdResult,
            private val callback: Callback3<AdBaseWrapper, UnitValue>,
            private val param: AdParam) : RewardVideoAd.RewardVideoAdListener {
        /**
         * Nothing is reported here. The load result is delivered from onVideoDownloadSuccess or
         * the failure callbacks.
         */
        override fun onAdLoaded() {
        }

        override fun onAdShow() {
            AdLog.i("MobReward", "onShow")
            rewardResult.y()?.onAdShow()
            rewardResult.b(false)
        }

        /**
         * The SDK skip event, with its playScale, is forwarded as a time update. Completion is
         * forwarded as onAdSkip instead.
         */
        override fun onAdSkip(playScale: Float) {
            AdLog.i("MobReward", "onAdSkip")
            rewardResult.y()?.onAdTimeUpdate(playScale)
        }

        override fun playCompletion() {
            AdLog.i("MobReward", "playCompletion")
            rewardResult.y()?.onAdSkip()
        }

        override fun onAdClick() {
            AdLog.i("MobReward", "onClick")
            rewardResult.y()?.onAdClick()
            rewardResult.a(false)
        }

        override fun onRewardVerify(reward: Boolean) {
            AdLog.i("MobReward", "onRewardVerify $reward")
            rewardResult.y()?.onRewardVerify(reward)
        }

        override fun onAdClose(playScale: Float) {
            AdLog.i("MobReward", "onClose $playScale")
            rewardResult.y()?.onAdViewReady(null)
        }

        /**
         * Success is reported only after the video has downloaded and rewardResult.v() is true.
         * Otherwise the result is "invalid reward".
         */
        override fun onVideoDownloadSuccess() {
            AdLog.i("MobReward", "onVideoDownloadSuccess")
            rewardResult.z()
            if (rewardResult.v()) {
                callback(rewardResult)
            } else {
                callback(AdBaseWrapper.create(param, "invalid reward"))
            }
        }

        override fun onVideoDownloadFailed() {
            AdLog.i("MobReward", "onVideoDownloadFailed")
            callback(AdBaseWrapper.create(param, "onVideoDownloadFailed"))
        }

        override fun onAdFailed(error: String?) {
            AdLog.e("MobReward", "onFailed: $error")
            // The error may be null and is passed through unchanged as the failure message.
            callback(AdBaseWrapper.create(param, error))
        }
    }

    companion object
}
