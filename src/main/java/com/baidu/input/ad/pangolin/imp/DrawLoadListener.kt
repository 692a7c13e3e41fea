/*
 * Bridges the SDK's draw express load callback to the loader's lambdas. Errors are logged and
 * forwarded with their code and possibly null message, and each loaded TTNtExpressObject is
 * wrapped in a PangolinDrawAd that shares the request's AdParam.
 */
package com.baidu.input.ad.pangolin.imp

import com.baidu.AdBaseWrapper
import com.baidu.PangolinDrawAd
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog
import com.bykv.vk.openvk.TTNtExpressObject
import com.bykv.vk.openvk.TTVfNative

internal class DrawLoadListener(
    private val onLoadFail: (Int, String?) -> Unit,
    private val onLoadSuccess: (List<AdBaseWrapper>?) -> Unit,
    private val param: AdParam
) : TTVfNative.NtExpressVfListener {

    override fun onError(code: Int, message: String?) {
        AdLog.e("PangolinDrawAd", "onError $code, $message")
        onLoadFail(code, message)
    }

    override fun onNtExpressVnLoad(ads: List<TTNtExpressObject>?) {
        AdLog.d("PangolinDrawAd", "onNativeExpressAdLoad ${ads?.size}")
        // A null ad list is passed on as null.
        onLoadSuccess.invoke(ads?.map {
            PangolinDrawAd(param, it)
        })
    }
}
