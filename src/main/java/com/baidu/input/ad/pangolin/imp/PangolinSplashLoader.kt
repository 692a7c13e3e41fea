/*
 * Loads a full-screen splash ad from the Pangolin SDK. innerLoad initialises PangolinAdHelper
 * first, and only after a successful init does requestSplash build a screen-sized slot and call
 * loadSphVs with a 3500 ms timeout. The anonymous listener turns each load outcome into an
 * AdBaseWrapper for the caller. The render callbacks then act on the wrapper stored by a
 * successful load. If a render callback arrives before any load success, the safe calls skip the
 * state update and listener call, while the stats reports still go out.
 */
package com.baidu.input.ad.pangolin.imp

import android.app.Activity
import com.baidu.AbstractAdLoader
import com.baidu.AdBaseWrapper
import com.baidu.AdUtils
import com.baidu.DensityUtils
import com.baidu.Labeled2
import com.baidu.PangolinSplashLoader2
import com.baidu.SplashAdStatsReporter
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog
import com.baidu.input.ad.pangolin.PangolinAdHelper
import com.bykv.vk.openvk.CSJAdError
import com.bykv.vk.openvk.CSJSplashAd
import com.bykv.vk.openvk.TTAdLoadType
import com.bykv.vk.openvk.TTVfNative
import com.bykv.vk.openvk.VfSlot

/**
 * 穿山甲开屏广告加载器
 */
class PangolinSplashLoader : AbstractAdLoader(0), Labeled2 {
    override val type: Int
        get() = 3

    override val maxRetries: Int = 3
    private val timeoutMillis: Int = 3500

    /**
     * The callback receives either a loaded ad wrapper or an error wrapper built by
     * AdBaseWrapper.create from param and a message.
     */
    override fun innerLoad(activity: Activity, param: AdParam, callback: (AdBaseWrapper) -> Unit) {
        // SDK初始化成功后再请求开屏广告
        PangolinAdHelper.init(activity.applicationContext) { success, msg ->

            if (success) {
                requestSplash(activity, param, callback)
            } else {
                // The init failure message becomes the error carried by the wrapper, so no ad
                // request is made.
                callback(AdBaseWrapper.create(param, msg))
            }
        }
    }

    override fun release() {
    }

    private fun requestSplash(activity: Activity, param: AdParam, callback: (AdBaseWrapper) -> Unit) {
        // The same pixel size is used twice in the slot: as-is for the image size, and converted
        // to dp for the express view size.
        val windowWidth = AdUtils.getScreenWidth(activity)
        val windowHeight = AdUtils.getScreenHeight(activity)
        AdLog.log("PangolinSplash", "splash ${param.codeId} $windowWidth $windowHeight")
        val adNative = PangolinAdHelper.vfManagerMain.createVfNative(activity)

        val adSlot = VfSlot.Builder()
            .setCodeId(param.codeId)
            .setImageAcceptedSize(windowWidth, windowHeight)
            .setExpressViewAcceptedSize(
                DensityUtils.pxToDp(windowWidth.toFloat()).toFloat(), DensityUtils.pxToDp(windowHeight.toFloat()).toFloat()
            )
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        // startTime times render failures from the moment of the request. renderTime starts at the
        // same value and is reset on load success, so render reports measure from load completion.
        val startTime = System.currentTimeMillis()
        var renderTime = startTime
        adNative.loadSphVs(adSlot, object :TTVfNative.CSJSplashAdListener{


            // This stays null until a non-null ad loads, which is why the render callbacks use
            // safe calls on it.
            private var currentSplash: AdBaseWrapper? = null
            override fun onSplashLoadSuccess(cSJSplashAd: CSJSplashAd?) {
                AdLog.log("PangolinSplash", "onSplashLoadSuccess")
                // A success callback with no ad object is reported to the caller as a failure.
                if (cSJSplashAd == null) {
                    AdLog.log("PangolinSplash", "cSJSplash is null")
                    callback(AdBaseWrapper.create(param, "cSJSplash is null"))
                } else {
                    currentSplash = PangolinSplashLoader2(param, cSJSplashAd)
                    // Restarts the render clock, so onSplashRenderSuccess reports only the time
                    // spent after loading.
                    renderTime = System.currentTimeMillis()
                    notifyLoadResult(currentSplash)
                    callback(currentSplash!!)
                }
            }

            override fun onSplashLoadFail(error: CSJAdError?) {
                AdLog.log("PangolinSplash", "onSplashLoadFail ${error?.code}, ${error?.msg}")
                // The SDK error may be null, in which case the wrapper gets a null message.
                callback(AdBaseWrapper.create(param, error?.msg))
            }

            override fun onSplashRenderSuccess(cSJSplashAd: CSJSplashAd?) {
                AdLog.log("PangolinSplash", "onSplashRenderSuccess")
                // Render success marks the wrapper with videoState 1, and render failure below
                // sets 2.
                currentSplash?.videoState = 1
                SplashAdStatsReporter.INSTANCE.reportAdUpdate(true, param.id, System.currentTimeMillis() - renderTime)
            }

            override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                AdLog.log("PangolinSplash", "csj Render失败 ${error?.code}, ${error?.msg}")
                currentSplash?.videoState = 2
                // Elapsed time from the request, not from load success, so it includes the load
                // time.
                val showStart = System.currentTimeMillis() - startTime
                // The show listener is told about the failure, using error code 1 when the SDK
                // passed no error.
                currentSplash?.showAdListener?.onAdRenderFail(null, "onRenderFail, time：$showStart, ${error?.code}-${error?.msg}", error?.code ?: 1)
                // Without a wrapper, the status report gets a null sourceId and a priority of -1.
                SplashAdStatsReporter.INSTANCE.reportAdStatus(
                    param.id,
                    showStart,
                    4,
                    "onRenderFail ${error?.code}-${error?.msg}",
                    param.codeId,
                    currentSplash?.sourceId,
                    currentSplash?.priority ?: -1
                )
                SplashAdStatsReporter.INSTANCE.reportAdUpdate(false, param.id, System.currentTimeMillis() - renderTime)
            }
        }, timeoutMillis)
    }
}
