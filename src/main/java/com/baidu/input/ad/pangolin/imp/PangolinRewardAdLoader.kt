/*
 * Loads reward video ads. innerLoad defers to PangolinAdHelper.init, and only after a ready result
 * does innerLoadRewardAd build a slot from the param's code id and start the request.
 * RewardVideoListener then delivers the outcome to the callback.
 */
package com.baidu.input.ad.pangolin.imp

import android.app.Activity
import android.content.Context
import com.baidu.AdBaseWrapper
import com.baidu.PriorityTaskBase
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog
import com.baidu.input.ad.pangolin.PangolinAdHelper
import com.bykv.vk.openvk.TTAdLoadType
import com.bykv.vk.openvk.VfSlot

class PangolinRewardAdLoader : PriorityTaskBase() {

    private val sourceType = 3

    override val type: Int
        get() = sourceType

    override fun release() {
    }

    /**
     * If init fails, the callback gets an error wrapper with the init error, and innerLoadRewardAd
     * is not reached.
     */
    override fun innerLoad(activity: Activity, param: AdParam, callback: (AdBaseWrapper) -> Unit) {
        AppMethodBeat.i(53851)
        // SDK 初始化完成后再加载广告
        PangolinAdHelper.init(activity) { ok, error ->
            AppMethodBeat.i(54125)
            if (ok) {
                innerLoadRewardAd(activity, param, callback)
            } else {
                callback.invoke(AdBaseWrapper.create(param,  error))
            }
            AppMethodBeat.o(54125)
        }
        AppMethodBeat.o(53851)
    }

    /**
     * Only a Context is needed here, so the Activity passed by innerLoad is accepted through its
     * supertype.
     */
    fun innerLoadRewardAd(context: Context, param: AdParam, callback: (AdBaseWrapper) -> Unit) {
        AppMethodBeat.i(53860)

// 创建TTVfNative对象,创建广告请求参数VfSlot,调用加载广告请求接口
        val mTTAdManager = PangolinAdHelper.vfManagerMain
        val mTTAdNative = mTTAdManager.createVfNative(context)
        // The slot sets only the code id and a normal load type, with no deep-link flag or image
        // size.
        val adSlot = VfSlot.Builder()
            .setCodeId(param.codeId) //广告位id
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        // An exception thrown while starting the request is logged and not rethrown. On that path
        // the callback is not invoked here.
        try {
            mTTAdNative.loadRdVideoVr(adSlot, RewardVideoListener(callback, param))
        } catch (e: Exception) {
            AdLog.e("PangolinRewardAd", "innerLoadRewardAd error: ", e)
        }

        AppMethodBeat.o(53860)
    }

    companion object
}
