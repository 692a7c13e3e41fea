/*
 * Loads a rewarded video ad once privacy has been checked and the SDK initialised, and hands the
 * caller a single AdBaseWrapper holding either the ad or an error. innerLoad waits for
 * checkPrivacyAndInit, then loadReward creates a RewardAdResult, builds the SDK ad with a
 * RewardListener bound to that result, attaches the ad to the result and starts loading. The load
 * outcome reaches the caller only through RewardListener, when the video download succeeds or
 * fails or the ad fails. Playback events are forwarded to whatever listener the result currently
 * holds.
 */
package com.baidu.input.mobsdk.ad

import android.app.Activity
import com.baidu.AdBaseWrapper
import com.baidu.MobAdsManager
import com.baidu.PriorityTaskBase
import com.baidu.RewardAdResult
import com.baidu.UnitValue
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog
import com.baidu.input.api.RewardVideoAd

internal class MobRewardAdLoader : PriorityTaskBase() {

    override val type = 2

    override fun release() {
    }

    override fun innerLoad(activity: Activity, param: AdParam, callback: (AdBaseWrapper) -> Unit) {
        // Loading starts only inside this callback; when the check fails, the caller gets an error
        // wrapper built from msg and no SDK ad is created.
        MobAdsManager.INSTANCE.checkPrivacyAndInit { ok, msg ->
            if (ok) {
                loadReward(activity, param, callback)
            } else {
                callback(AdBaseWrapper.create(param, msg))
            }
            UnitValue.INSTANCE
        }
    }

    private fun loadReward(activity: Activity, param: AdParam, callback: (AdBaseWrapper) -> Unit) {
        AdLog.i("MobReward", "innerLoad ${param.codeId}")
        val rewardResult = RewardAdResult(param)
        // The SDK ad gets the application context rather than the Activity itself.
        val ad = RewardVideoAd(activity.applicationContext, param.codeId,
                RewardListener(rewardResult, callback, param))
        // The ad is attached before load() so the result already holds it when any listener event
        // arrives.
        rewardResult.setRewardAd(ad)
        ad.load()
    }

    /**
     * Bridges SDK events to the loader's contract: load results go to callback, and display events
     * go to rewardResult.getRewardListener(), which may be null, in which case the event is only
     * logged.
     */
    class RewardListener(
            private val rewardResult: RewardAdResult,
            private val callback: (AdBaseWrapper) -> Unit,
            private val param: AdParam) : RewardVideoAd.RewardVideoAdListener {
        override fun onAdLoaded() {
        }

        override fun onAdShow() {
            AdLog.i("MobReward", "onShow")
            rewardResult.getRewardListener()?.onAdShow()
            // The listener is notified before canRender is cleared.
            rewardResult.canRender = false
        }

        override fun onAdSkip(playScale: Float) {
            AdLog.i("MobReward", "onAdSkip")
            rewardResult.getRewardListener()?.onAdTimeUpdate(playScale)
        }

        override fun playCompletion() {
            AdLog.i("MobReward", "playCompletion")
            rewardResult.getRewardListener()?.onAdSkip()
        }

        override fun onAdClick() {
            AdLog.i("MobReward", "onClick")
            rewardResult.getRewardListener()?.onAdClick()
            // Clicking clears canShow on the shared result after the listener has been told.
            rewardResult.canShow = false
        }

        override fun onRewardVerify(reward: Boolean) {
            AdLog.i("MobReward", "onRewardVerify $reward")
            rewardResult.getRewardListener()?.onRewardVerify(reward)
        }

        override fun onAdClose(playScale: Float) {
            AdLog.i("MobReward", "onClose $playScale")
            rewardResult.getRewardListener()?.onAdViewReady(null)
        }

        /**
         * Success is reported only after the video has downloaded and the ad is ready.
         * Otherwise the result is "invalid reward".
         */
        override fun onVideoDownloadSuccess() {
            AdLog.i("MobReward", "onVideoDownloadSuccess")
            // The eCPM is refreshed before the result is handed to the caller, so the caller sees
            // the updated value.
            rewardResult.updateEcpm()
            if (rewardResult.isEnabled()) {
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
            // The SDK error text is passed through unchanged, even when it is null.
            callback(AdBaseWrapper.create(param, error))
        }
    }

    companion object
}
