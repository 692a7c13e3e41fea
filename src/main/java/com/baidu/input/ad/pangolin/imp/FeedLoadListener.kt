/*
 * Bridges the SDK's feed express load callback to the loader's lambdas, forwarding error codes and
 * messages unchanged. Each loaded TTNtExpressObject is wrapped in a PangolinFeedAd built with the
 * request's AdParam.
 */
package com.baidu.input.ad.pangolin.imp

import android.util.Log
import com.baidu.AdBaseWrapper
import com.baidu.PangolinFeedAd
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog
import com.bykv.vk.openvk.TTNtExpressObject
import com.bykv.vk.openvk.TTVfNative

internal class FeedLoadListener(
    private val onLoadFail: (Int, String?) -> Unit,
    private val onLoadSuccess: (List<AdBaseWrapper>?) -> Unit,
    private val param: AdParam
) : TTVfNative.NtExpressVfListener {

    override fun onError(code: Int, message: String) {
        AdLog.e("PangolinFeed", "loadError $code, $message")
        onLoadFail(code, message)
    }

    override fun onNtExpressVnLoad(ads: List<TTNtExpressObject>?) {
        Log.d("PangolinFeed", "loadSuccess size ${ads?.size}")
        // When the SDK hands back null, onLoadSuccess gets null rather than an empty list.
        onLoadSuccess.invoke(ads?.map {
            PangolinFeedAd(param, it)
        })
    }
}
