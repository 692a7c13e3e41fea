package com.baidu.input.ad.pangolin.imp

import android.content.Context
import com.baidu.AdData
import com.baidu.FeedAdLoader
import com.baidu.transferToDp
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog
import com.baidu.input.ad.impl.loader.CacheAdLoader
import com.baidu.input.ad.pangolin.PangolinAdHelper
import com.bykv.vk.openvk.TTAdLoadType
import com.bykv.vk.openvk.VfSlot

/**
 * Express feed loader reporting type 3. Each request asks for exactly one ad with LOAD.
 */
internal class PangolinExpressFeedLoader : CacheAdLoader(2), FeedAdLoader {
    override val type: Int
        get() = 3

    override fun realLoad(
        context: Context,
        param: AdParam,
        isPreLoad: Boolean,
        onLoadSuccess: (List<AdData>?) -> Unit,
        onLoadFail: (Int, String?) -> Unit
    ) {
        AdLog.d("PangolinFeed", "realLoad ${param.adId}")
        // The slot is built only after the helper reports ready.
        PangolinAdHelper.runWhenReady(
            context,
            runnable = { isReady, reason ->
                if (isReady) {
                    // The accepted size is param's width and height in dp, with 0f for any
                    // dimension not given.
                    val adSlot = VfSlot.Builder()
                        .setCodeId(param.adId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(param.adWidth?.transferToDp() ?: 0f, param.adHeight?.transferToDp() ?: 0f)
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .build()
                    PangolinAdHelper.getVfManager().createVfNative(context)
                        .loadNtExpressVn(adSlot, FeedLoadListener(onLoadFail, onLoadSuccess, param))
                } else {
                    // A not-ready SDK fails with code 1 and the helper's reason.
                    onLoadFail(1, reason)
                }
            }
        )
    }

    companion object
}
