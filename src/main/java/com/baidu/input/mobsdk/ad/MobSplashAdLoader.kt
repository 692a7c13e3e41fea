package com.baidu.input.mobsdk.ad

import android.app.Activity
import com.baidu.AbstractAdLoader
import com.baidu.AdBaseWrapper
import com.baidu.Labeled2
import com.baidu.MobAdsManager
import com.baidu.MobSplashAdWrapper
import com.baidu.UnitValue
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog
import com.baidu.input.api.RequestParameters
import com.baidu.input.api.SplashAd

/**
 * 网盟开屏广告加载器
 */
internal class MobSplashAdLoader : AbstractAdLoader(0), Labeled2 {

    override val type = 2

    override fun innerLoad(activity: Activity, param: AdParam, callback: (AdBaseWrapper) -> Unit) {
        // Same privacy and init gate as the other mob loaders.
        MobAdsManager.INSTANCE.checkPrivacyAndInit { ok, msg ->
            if (ok) {
                loadSplash(activity, param, callback)
            } else {
                callback(AdBaseWrapper.create(param, msg))
            }
            UnitValue.INSTANCE
        }
    }

    private fun loadSplash(activity: Activity, param: AdParam, callback: (AdBaseWrapper) -> Unit) {
        AdLog.d("MobSplash", "loadSplash ${param.codeId}")
        val wrapper = MobSplashAdWrapper(param)
        val listener = object : SplashAd.SplashAdListener {
            // A click is followed by a dismiss, which is then not a close.
            private var clicked = false

            override fun onADLoaded() {
                AdLog.d("MobSplash", "onADLoaded")
                wrapper.updateEcpm()
                if (wrapper.isEnabled()) {
                    notifyLoadResult(wrapper)
                    callback(wrapper)
                } else {
                    callback(AdBaseWrapper.create(param, "ad is not ready"))
                }
            }

            override fun onAdFailed(message: String?) {
                AdLog.e("MobSplash", "onAdFailed $message")
                callback(AdBaseWrapper.create(param, message))
            }

            override fun onAdPresent() {
                AdLog.d("MobSplash", "onAdPresent")
            }

            override fun onAdExposed() {
                AdLog.d("MobSplash", "onAdExposed")
                wrapper.getAdData()?.onAdShow()
            }

            override fun onAdClick() {
                AdLog.d("MobSplash", "onAdClick")
                clicked = true
                wrapper.getAdData()?.onAdClick()
            }

            override fun onAdDismissed() {
                AdLog.d("MobSplash", "onAdDismissed")
                if (!clicked) {
                    wrapper.getAdData()?.onAdViewReady(null)
                }
            }

            override fun onAdCacheSuccess() {
            }

            override fun onAdCacheFailed() {
            }

            override fun onLpClosed() {
            }
        }
        val parameters = RequestParameters.Builder()
            .downloadAppConfirmPolicy(3)
            .build()
        val splashAd = SplashAd(activity, param.codeId, parameters, listener)
        // Kept before the load, so the listener's calls reach the same ad.
        wrapper.setSplashAd(splashAd)
        splashAd.load()
    }

    override fun release() {
    }
}
