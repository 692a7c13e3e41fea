/*
 * Loads one rewarded video ad through the GDT SDK and reports the result to the caller as an
 * AdBaseWrapper. innerLoad first initialises QqUnionAdManager and only on success moves to
 * loadRewardAd. That method creates a RewardAdHolder, gives it the RewardVideoAD, and starts the
 * load. Load results reach the callback from onVideoCached or onError. Later show events go to the
 * holder's show listener and clear its canRender and canShow flags.
 */
package com.baidu.input.qqunion

import android.app.Activity
import com.baidu.AdBaseWrapper
import com.baidu.PriorityTaskBase
import com.baidu.RewardAdHolder
import com.baidu.QqUnionAdManager
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

internal class QQUnionRewardLoader : PriorityTaskBase() {

    override val type = 4

    override fun innerLoad(
        activity: Activity,
        param: AdParam,
        callback: (AdBaseWrapper) -> Unit
    ) {
        // The GDT SDK has to be ready before a reward ad can be requested
        QqUnionAdManager.instance.init(activity) { isSuccess, errorMessage ->
            if (isSuccess) {
                loadRewardAd(activity, param, callback)
            } else {
                callback.invoke(AdBaseWrapper.create(param, errorMessage))
            }
        }
    }

    private fun loadRewardAd(
        activity: Activity,
        param: AdParam,
        callback: (AdBaseWrapper) -> Unit
    ) {
        // The holder is created before the listener so that every callback below refers to this
        // same instance.
        val rewardVideoAdHolder = RewardAdHolder(param)
        AdLog.d("QQUnionReward", "load reward, ${param.codeId}")

        val rewardAdListener = object : RewardVideoADListener {
            override fun onADLoad() {
                AdLog.d("QQUnionReward", "onLoaded")
            }

            override fun onVideoCached() {
                AdLog.d("QQUnionReward", "onVideoCached")

                // The caller gets the ad here, once the video is cached, and not in onADLoad, so a
                // returned ad already has its video ready.
                if (rewardVideoAdHolder.isEnabled()) {
                    rewardVideoAdHolder.reportExtraInfo()
                    callback.invoke(rewardVideoAdHolder)
                } else {
                    callback.invoke(
                        AdBaseWrapper.create(
                            param,
                            "reward ad is invalid"
                        )
                    )
                }
            }

            override fun onADShow() {
                AdLog.d("QQUnionReward", "onShow")
            }

            override fun onADExpose() {
                AdLog.d("QQUnionReward", "onExpose")
                // The show listener is notified before the ad is marked shown. Both calls are
                // skipped quietly for the listener when none is attached.
                rewardVideoAdHolder.getAdShowInfo()?.onAdShow()
                // Clearing canRender after exposure marks this holder as already displayed.
                rewardVideoAdHolder.canRender = false
            }

            override fun onReward(map: MutableMap<String, Any>?) {
                AdLog.d("QQUnionReward", "onReward, $map")
                rewardVideoAdHolder.getAdShowInfo()?.onRewardVerify(true)
            }

            override fun onADClick() {
                AdLog.d("QQUnionReward", "onClick")
                rewardVideoAdHolder.getAdShowInfo()?.onAdClick()
                // After a click the holder is marked as no longer showable.
                rewardVideoAdHolder.canShow = false
            }

            override fun onVideoComplete() {
                AdLog.d("QQUnionReward", "onVideoComplete")
                // Video completion reaches the show listener as onAdSkip.
                rewardVideoAdHolder.getAdShowInfo()?.onAdSkip()
            }

            override fun onADClose() {
                AdLog.d("QQUnionReward", "onClose")
                // Closing the ad reports onAdViewReady with a null view.
                rewardVideoAdHolder.getAdShowInfo()?.onAdViewReady(null)
            }

            override fun onError(error: AdError?) {
                // If the SDK passes a null error, both fields print as null, giving "error: null
                // null".
                val errorMessage = "error: ${error?.errorCode} ${error?.errorMsg}"
                AdLog.e("QQUnionReward", errorMessage)
                callback.invoke(
                    AdBaseWrapper.create(
                        param,
                        errorMessage
                    )
                )
            }
        }
        val rewardVideoAd = RewardVideoAD(activity, param.codeId, rewardAdListener, false)
        // The ad is stored before loadAD so that the holder handed over in onVideoCached already
        // holds it.
        rewardVideoAdHolder.setRewardVideoAd(rewardVideoAd)

        rewardVideoAd.setNegativeFeedbackListener {
            AdLog.d("QQUnionReward", "onComplainSuccess")
        }
        rewardVideoAd.loadAD()
    }

    override fun release() {
    }

    companion object
}
