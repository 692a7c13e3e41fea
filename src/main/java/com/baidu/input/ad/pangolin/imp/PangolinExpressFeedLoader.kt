/*
 * Loads express feed ads for a FeedAdLoader built on CacheAdLoader(2). Each realLoad waits for
 * PangolinAdHelper.init, then requests one ad with LOAD as the load type and deep links enabled.
 * FeedLoadListener passes the results or errors back to the caller.
 */
package com.baidu.input.ad.pangolin.imp

import android.content.Context
import com.baidu.AdBaseWrapper
import com.baidu.FeedAdLoader
import com.baidu.DensityUtils
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog
import com.baidu.input.ad.impl.loader.CacheAdLoader
import com.baidu.input.ad.pangolin.PangolinAdHelper
import com.bykv.vk.openvk.TTAdLoadType
import com.bykv.vk.openvk.VfSlot

internal class PangolinExpressFeedLoader : CacheAdLoader(2), FeedAdLoader {
    override val type: Int
        get() = 3

    override fun realLoad(
        context: Context,
        param: AdParam,
        isPreLoad: Boolean,
        onLoadSuccess: (List<AdBaseWrapper>?) -> Unit,
        onLoadFail: (Int, String?) -> Unit
    ) {
        AdLog.d("PangolinFeed", "realLoad ${param.codeId}")
        PangolinAdHelper.init(
            context,
            callback = { isReady, reason ->
                if (isReady) {
                    val adSlot = VfSlot.Builder()
                        .setCodeId(param.codeId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(param.width?.let { DensityUtils.px2dp(it.toFloat()) } ?: 0f, param.height?.let { DensityUtils.px2dp(it.toFloat()) } ?: 0f)
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .build()
                    PangolinAdHelper.vfManagerMain.createVfNative(context)
                        .loadNtExpressVn(adSlot, FeedLoadListener(onLoadFail, onLoadSuccess, param))
                } else {
                    // When init is not ready, nothing is requested and the failure is reported as
                    // code 1 with init's reason.
                    onLoadFail(1, reason)
                }
            }
        )
    }

    companion object
}
