/*
 * Loads full-screen video ads for the interstitial slot. innerLoad waits for PangolinAdHelper.init
 * to report readiness, then loadCsj asks a native object from the helper's main manager for one
 * video, and CsjFullVideoListener turns the SDK's answer into the caller's AdBaseWrapper. The
 * class also serves as an AdViewFactory, whose view comes straight from the SDK.
 */
package com.baidu.input.ad.pangolin.imp

import android.app.Activity
import android.content.Context
import android.view.View
import com.baidu.AbstractTypedModel
import com.baidu.AdBaseWrapper
import com.baidu.AdViewFactory
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog
import com.baidu.input.ad.pangolin.PangolinAdHelper
import com.bykv.vk.openvk.TTAdLoadType
import com.bykv.vk.openvk.TTVfSdk
import com.bykv.vk.openvk.VfSlot

class PangolinInterstitialAdLoader : AbstractTypedModel(), AdViewFactory {

    /**
     * The type getter exposes this value, and the loadAd overload builds its AdParam with the same
     * 3.
     */
    private val sourceType = 3

    override val type: Int
        get() = sourceType

    override fun loadAd(activity: Activity, code: String, callback: (AdBaseWrapper) -> Unit) {
        AppMethodBeat.i(55389)
        // Wraps the plain code in an AdParam of type 3, matching the source type, and hands off to the
        // AdParam overload.
        loadAd(activity, AdParam(3, code), callback)
        AppMethodBeat.o(55389)
    }

    /**
     * Nothing is held between loads, so there is nothing to free.
     */
    override fun release() {
    }

    /**
     * If init reports failure, the SDK's error text goes to the callback as an error wrapper, and
     * no request is made.
     */
    override fun innerLoad(activity: Activity, param: AdParam, callback: (AdBaseWrapper) -> Unit) {
        AppMethodBeat.i(55368)
        // SDK 初始化完成后再加载广告
        PangolinAdHelper.init(activity) { isReady, error ->
            AppMethodBeat.i(55245)
            if (isReady) {
                loadCsj(activity, param, callback)
            } else {
                callback.invoke(AdBaseWrapper.create(param, error))
            }
            AppMethodBeat.o(55245)
        }
        AppMethodBeat.o(55368)
    }

    /**
     * This method does not call init itself, so a direct call is only meaningful once the helper
     * has reported ready, as innerLoad ensures.
     */
    fun loadCsj(activity: Activity, param: AdParam, callback: (AdBaseWrapper) -> Unit) {
        AppMethodBeat.i(55381)
        AdLog.d("CSJInterstitial", "loadCsj ${param.codeId}")
        // 创建TTVfNative对象，用于调用广告请求接口
        PangolinAdHelper.vfManagerMain.createVfNative(activity).loadFullVideoVs(
            VfSlot.Builder()
                .setCodeId(param.codeId)
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build(),
            CsjFullVideoListener(callback, param, activity)
        )
        AppMethodBeat.o(55381)
    }

    /**
     * The context argument is not used, and whatever the SDK returns, null included, is passed
     * straight back.
     */
    override fun createView(context: Context): View? {
        AppMethodBeat.i(55393)
        val ecMallBackUpView = TTVfSdk.getEcMallBackUpView()
        AppMethodBeat.o(55393)
        return ecMallBackUpView
    }

    companion object
}
