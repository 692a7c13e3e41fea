package com.baidu.input.ad.pangolin.imp

import android.app.Activity
import android.content.Context
import android.view.View
import com.baidu.AbstractTypedModel
import com.baidu.AdLoadResult
import com.baidu.AdLoadResult2
import com.baidu.AdViewFactory
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog
import com.baidu.input.ad.pangolin.PangolinAdHelper
import com.bykv.vk.openvk.TTAdLoadType
import com.bykv.vk.openvk.TTVfSdk
import com.bykv.vk.openvk.VfSlot

class PangolinInterstitialAdLoader : AbstractTypedModel(), AdViewFactory {

    private val adType = 3

    companion object

    override fun getAdType2(): Int {
        return adType
    }

    override fun loadAd(activity: Activity, code: String, callback: (AdLoadResult) -> Unit) {
        AppMethodBeat.i(55389)
        // Wraps the plain code in an AdParam of type 3, matching adType, and hands off to the
        // AdParam overload.
        loadAd(activity, AdParam(3, code), callback)
        AppMethodBeat.o(55389)
    }

    override fun release() {
    }

    override fun innerLoad(activity: Activity, param: AdParam, callback: (AdLoadResult2) -> Unit) {
        AppMethodBeat.i(55368)
        // SDK 初始化完成后再加载广告
        PangolinAdHelper.ensureInit(activity) { isReady, error ->
            AppMethodBeat.i(55245)
            // Loading waits for SDK init; if init fails, the caller gets an error result carrying
            // the init error and no request is sent.
            if (isReady) {
                loadCsj(activity, param, callback)
            } else {
                callback.invoke(AdLoadResult2.error(param, error))
            }
            AppMethodBeat.o(55245)
        }
        AppMethodBeat.o(55368)
    }

    /**
     * Requests a full-screen video ad. The listener reports a result only when the video is
     * cached, not when it has merely loaded.
     */
    fun loadCsj(activity: Activity, param: AdParam, callback: (AdLoadResult2) -> Unit) {
        AppMethodBeat.i(55381)
        AdLog.d("CSJInterstitial", "loadCsj ${param.code}")
        // 创建TTVfNative对象，用于调用广告请求接口
        PangolinAdHelper.vfManager.createVfNative(activity).loadFullVideoVs(
            VfSlot.Builder()
                .setCodeId(param.code)
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build(),
            CsjFullVideoListener(callback, param, activity)
        )
        AppMethodBeat.o(55381)
    }

    /**
     * May return null, because the SDK's backup view is returned as is.
     */
    override fun createView(context: Context): View? {
        AppMethodBeat.i(55393)
        val ecMallBackUpView = TTVfSdk.getEcMallBackUpView()
        AppMethodBeat.o(55393)
        return ecMallBackUpView
    }
}
