/*
 * Loads an express interstitial ad once privacy has been checked and the SDK initialised, and
 * delivers either an AdResult wrapping the ad or an error wrapper. doLoad defers to
 * checkPrivacyAndInit, then loadMob builds the ad and its AdResult, registers a load listener and
 * a dislike listener, turns off the dialog frame and starts loading. Success is reported only from
 * onAdCacheSuccess when the ad reports isReady. Exposure, click, close and dislike events are
 * forwarded through null-safe calls on the result's listeners.
 */
package com.baidu.input.mobsdk.ad

import android.app.Activity
import com.baidu.AbstractTypedModel
import com.baidu.AdBaseWrapper
import com.baidu.AdResult
import com.baidu.Callback3
import com.baidu.MobAdsManager
import com.baidu.UnitValue
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog
import com.baidu.input.api.ExpressInterstitialAd
import com.baidu.input.api.ExpressInterstitialListener

internal class MobInterstitialAdLoader : AbstractTypedModel() {

    private val adType8 = 2

    override fun getType() = adType8

    override fun release() {
    }

    override fun doLoad(activity: Activity, param: AdParam, callback: Callback3<AdBaseWrapper, UnitValue>) {
        // When the check fails, the caller gets an error wrapper carrying msg and no ad is built.
        MobAdsManager.checkPrivacyAndInit { ok, msg ->
            if (ok) {
                loadMob(activity, param, callback)
            } else {
                callback(AdBaseWrapper.create(param, msg))
            }
        }
    }

    private fun loadMob(activity: Activity, param: AdParam, callback: Callback3<AdBaseWrapper, UnitValue>) {
        AdLog.i("MobInterstitial", "loadMob ${param.b()}")
        // The ad is built with the Activity itself, not its application context.
        val ad = ExpressInterstitialAd(activity, param.b())
        // Created before the listener so every callback below works on the same result object.
        val adResult = AdResult(param, ad)
        ad.setLoadListener(object: ExpressInterstitialListener {
            override fun onNoAd(code: Int, message: String) {
                // Code and message are folded into one text; for example, code 3 with "timeout"
                // gives "onNoAd 3: timeout".
                val s = "onNoAd $code: $message"
                AdLog.e("MobInterstitial", s)
                callback(AdBaseWrapper.create(param, s))
            }

            override fun onAdFailed(code: Int, message: String) {
                val s = "onAdFailed $code: $message"
                AdLog.e("MobInterstitial", s)
                callback(AdBaseWrapper.create(param, s))
            }

            // Only logged; the caller is not answered until the cache callback arrives.
            override fun onADLoaded() {
                AdLog.i("MobInterstitial", "onADLoaded")
            }

            override fun onAdCacheSuccess() {
                AdLog.i("MobInterstitial", "onAdCacheSuccess")
                // A cached ad that is not ready is reported as the failure "cached but not ready"
                // instead of being delivered.
                if (ad.isReady) {
                    adResult.y()
                    callback(adResult)
                } else {
                    callback(AdBaseWrapper.create(param, "cached but not ready"))
                }
            }

            override fun onADExposed() {
                AdLog.i("MobInterstitial", "onADExposed")
                adResult.j()?.onAdShow()
            }

            override fun onADExposureFailed() {
                AdLog.i("MobInterstitial", "onADExposureFailed")
                // An exposure failure is passed to the listener as a render failure with no view.
                adResult.j()?.onAdRenderFail(null, "onADExposureFailed", 1)
            }

            override fun onAdClick() {
                AdLog.e("MobInterstitial", "interstitial onAdClick")
                adResult.j()?.onAdClick()
            }

            override fun onAdClose() {
                AdLog.i("MobInterstitial", "onAdClose")
                adResult.j()?.onAdViewReady(null)
            }

            override fun onAdCacheFailed() {
                AdLog.e("MobInterstitial", "onAdCacheFailed")
                callback(AdBaseWrapper.create(param, "onAdCacheFailed"))
            }

            override fun onLpClosed() {
                AdLog.i("MobInterstitial", "onLpClosed")
            }
        })
        // A dislike is forwarded to l() with a null input; nothing happens if l() returns null.
        ad.setAdDislikeListener {
            AdLog.e("MobInterstitial", "interstitialAdDislikeClick")
            adResult.l()?.onInput(null)
        }
        // Both listeners and this setting are applied before load() so they are in place for every
        // event.
        ad.setDialogFrame(false)
        ad.load()
    }

    companion object

}
