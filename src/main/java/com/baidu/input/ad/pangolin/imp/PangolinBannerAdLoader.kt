/*
 * Loads banner ads from the ad SDK through DefaultCacheAdLoader's realLoad hook. Each call first
 * waits on PangolinAdHelper.init. Only when init reports ready does it build a VfSlot and start a
 * banner express load, whose results reach the caller through BannerLoadListener; otherwise it
 * fails straight away.
 */
package com.baidu.input.ad.pangolin.imp

import android.content.Context
import com.baidu.AdBaseWrapper
import com.baidu.DefaultCacheAdLoader
import com.baidu.DensityUtils
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog
import com.baidu.input.ad.pangolin.PangolinAdHelper
import com.bykv.vk.openvk.TTAdLoadType
import com.bykv.vk.openvk.VfSlot

internal class PangolinBannerAdLoader : DefaultCacheAdLoader() {
    override val type: Int
        get() = 3

    override fun realLoad(
        context: Context,
        param: AdParam,
        isPreLoad: Boolean,
        onLoadSuccess: (List<AdBaseWrapper>?) -> Unit,
        onLoadFail: (Int, String?) -> Unit
    ) {
        AdLog.d("PangolinBanner", "realLoad ${param.codeId}")
        PangolinAdHelper.init(
            context,
            callback = { isReady, reason ->
                if (isReady) {
                    val adSlot = VfSlot.Builder()
                            .setCodeId(param.codeId)
                            .setSupportDeepLink(true)
                            .setAdCount(MAX_COUNT)
                            .setExpressViewAcceptedSize(param.width?.let { DensityUtils.px2dp(it.toFloat()) } ?: 0f, param.height?.let { DensityUtils.px2dp(it.toFloat()) } ?: 0f)
                            .setAdLoadType(TTAdLoadType.LOAD)
                            .build()
                    PangolinAdHelper.vfManagerMain.createVfNative(context)
                        .loadBnExpressVb(adSlot, BannerLoadListener(onLoadFail, onLoadSuccess, param))
                } else {
                    // Init failures use code 1 with init's reason string, so they take the same
                    // onLoadFail path as SDK load errors.
                    onLoadFail(1, reason)
                }
            }
        )
    }

    companion object {
        private const val MAX_COUNT = 3
    }
}
