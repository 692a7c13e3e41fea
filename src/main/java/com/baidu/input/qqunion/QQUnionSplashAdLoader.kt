/*
 * Fetches a splash ad through the GDT SDK and returns a QqSplashAdLoader that holds it. The SDK is
 * initialised first, and only on success does loadSplash build the holder, the listener and the
 * SplashAD, then call fetchAdOnly. onADLoaded and onNoAD deliver the load result to the callback.
 * Later events go to the holder's show listener, or to SplashAdStatsReporter when no listener is
 * attached, and they update the holder's canRender and canShow flags.
 */
package com.baidu.input.qqunion

import android.app.Activity
import com.baidu.AbstractAdLoader
import com.baidu.AdBaseWrapper
import com.baidu.Labeled2
import com.baidu.QqSplashAdLoader
import com.baidu.QqUnionAdManager
import com.baidu.SplashAdStatsReporter
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

internal class QQUnionSplashAdLoader : AbstractAdLoader(0), Labeled2 {

    override val type = 4

    /**
     * Passed to the SplashAD constructor as its fetch timeout, in milliseconds.
     */
    private val timeoutMillis = 3500

    override fun innerLoad(
        activity: Activity,
        param: AdParam,
        callback: (AdBaseWrapper) -> Unit
    ) {
        // The GDT SDK has to be ready before a splash ad can be requested
        QqUnionAdManager.instance.init(activity) { isSuccess, errorMessage ->
            if (isSuccess) {
                loadSplash(activity, param, callback)
            } else {
                callback.invoke(AdBaseWrapper.create(param, errorMessage))
            }
        }
    }

    private fun loadSplash(
        activity: Activity,
        param: AdParam,
        callback: (AdBaseWrapper) -> Unit
    ) {
        val splashAdLoader = QqSplashAdLoader(param)
        AdLog.d("QQUnionAd", "loadSplash, ${param.codeId}")

        val splashAdListener = object : SplashADListener {

            // Belongs to this listener only, so each loadSplash call starts unclicked.
            private var isClicked = false

            override fun onADDismissed() {
                AdLog.d("QQUnionAd", "onADDismissed")
                // A dismissal after a click does not report onAdViewReady; only a dismissal
                // without a click does.
                if (!isClicked) {
                    splashAdLoader.getAdShowInfo()?.onAdViewReady(null)
                }
            }

            override fun onADTick(remainingMillis: Long) {
            }

            override fun onNoAD(error: AdError?) {
                AdLog.e("QQUnionAd", "onNoAD, ${error?.errorMsg}")
                callback.invoke(
                    AdBaseWrapper.create(
                        param,
                        "onNoAD: ${error?.errorCode}, ${error?.errorMsg}"
                    )
                )
            }

            override fun onADPresent() {
                AdLog.d("QQUnionAd", "onADPresent")
            }

            override fun onADClicked() {
                AdLog.d("QQUnionAd", "onADClicked")
                splashAdLoader.getAdShowInfo()?.onAdClick()
                isClicked = true
                splashAdLoader.canShow = false
            }

            override fun onADExposure() {
                AdLog.d("QQUnionAd", "onADExposure")
                // With no show listener attached, the exposure is still recorded through the stats
                // reporter, using the holder's source, slot and priority values.
                splashAdLoader.getAdShowInfo()?.let { showListener ->
                    showListener.onAdShow()
                } ?: SplashAdStatsReporter.INSTANCE.reportAdStatus(
                    splashAdLoader.adSourceType,
                    splashAdLoader.viewTime,
                    7,
                    "no listener,can't exposure",
                    splashAdLoader.slotId,
                    splashAdLoader.sourceId,
                    splashAdLoader.priority
                )
                // Runs whether or not a listener was present, so an exposed ad is never left
                // renderable.
                splashAdLoader.canRender = false
            }

            override fun onADLoaded(expireTime: Long) {
                AdLog.d("QQUnionAd", "onADLoaded, $expireTime")
                // Extra info is reported for every loaded ad, before the validity check, unlike
                // the reward loader, which reports it only for enabled ads.
                splashAdLoader.reportExtraInfo()
                if (splashAdLoader.isEnabled()) {
                    // Load listeners are notified before the callback receives the holder.
                    notifyLoadResult(splashAdLoader)
                    callback.invoke(splashAdLoader)
                } else {
                    callback.invoke(
                        AdBaseWrapper.create(
                            param,
                            "ad is invalid"
                        )
                    )
                }
            }
        }
        val splashAD = SplashAD(activity, param.codeId, splashAdListener, timeoutMillis)
        // The ad is attached to the holder before the fetch starts, so it is already there when
        // onADLoaded passes the holder on.
        splashAdLoader.setSplashAd(splashAD)
        splashAD.fetchAdOnly()
    }

    override fun release() {
    }
}
