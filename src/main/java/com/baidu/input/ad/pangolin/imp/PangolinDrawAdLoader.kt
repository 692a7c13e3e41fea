/*
 * Loads draw express ads for a DrawAdLoader built on CacheAdLoader(4). realLoad hands off to
 * innerLoadDrawAd only once PangolinAdHelper.init reports ready; if it does not, realLoad fails
 * with code 1 and init's reason. Results come back through DrawLoadListener.
 */
package com.baidu.input.ad.pangolin.imp

import android.content.Context
import com.baidu.AdBaseWrapper
import com.baidu.AdUtils
import com.baidu.DrawAdLoader
import com.baidu.DensityUtils
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog
import com.baidu.input.ad.impl.loader.CacheAdLoader
import com.baidu.input.ad.pangolin.PangolinAdHelper
import com.bykv.vk.openvk.TTAdLoadType
import com.bykv.vk.openvk.VfSlot

internal class PangolinDrawAdLoader : CacheAdLoader(4), DrawAdLoader {

    override val type: Int get() = 3

    override fun realLoad(
        context: Context,
        param: AdParam,
        isPreLoad: Boolean,
        onLoadSuccess: (List<AdBaseWrapper>?) -> Unit,
        onLoadFail: (Int, String?) -> Unit
    ) {
        PangolinAdHelper.init(
            context,
            callback = { isReady, reason ->
                if (isReady) {
                    innerLoadDrawAd(context, param, isPreLoad, onLoadSuccess, onLoadFail)
                } else {
                    onLoadFail(1, reason)
                }
            }
        )
    }

    /**
     * Builds the slot and starts the SDK request. isPreLoad switches both count and load type: a
     * preload asks for 1 ad as PRELOAD, while a normal load asks for MAX_COUNT = 2 as LOAD.
     */
    private fun innerLoadDrawAd(
        context: Context,
        param: AdParam,
        isPreLoad: Boolean,
        onLoadSuccess: (List<AdBaseWrapper>?) -> Unit,
        onLoadFail: (Int, String?) -> Unit
    ) {
        AdLog.d("PangolinDrawAd", "innerLoadDrawAd ${param.codeId}")
        val adSlot = VfSlot.Builder()
            .setCodeId(param.codeId)
            .setSupportDeepLink(true)
            .setAdCount(if (isPreLoad) 1 else MAX_COUNT)
            .setExpressViewAcceptedSize(DensityUtils.px2dp(AdUtils.getScreenWidth(context).toFloat()), 0f)
            .setAdLoadType(if (isPreLoad) TTAdLoadType.PRELOAD else TTAdLoadType.LOAD)
            .build()
        PangolinAdHelper.vfManagerMain.createVfNative(context)
            .loadExpressDrawVf(adSlot, DrawLoadListener(onLoadFail, onLoadSuccess, param))
    }

    companion object {
        private const val MAX_COUNT = 2
    }
}
