/*
 * Adapts the ad SDK's banner express load callback into the loader's success and failure lambdas.
 * On success, each returned TTNtExpressObject gets a slide interval of 30000 and is wrapped in a
 * PangolinBannerAd tied to the request's AdParam.
 */
package com.baidu.input.ad.pangolin.imp

import com.baidu.AdBaseWrapper
import com.baidu.PangolinBannerAd
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog
import com.bykv.vk.openvk.TTNtExpressObject
import com.bykv.vk.openvk.TTVfNative

internal class BannerLoadListener(
    private val onLoadFail: (Int, String?) -> Unit,
    private val onLoadSuccess: (List<AdBaseWrapper>?) -> Unit,
    private val param: AdParam
) : TTVfNative.NtExpressVfListener {

    override fun onError(code: Int, message: String) {
        AdLog.e("PangolinBanner", "loadError $code, $message")
        onLoadFail(code, message)
    }

    override fun onNtExpressVnLoad(ads: MutableList<TTNtExpressObject>?) {
        AdLog.d("PangolinBanner", "loadSuccess size ${ads?.size}")
        // A null list from the SDK reaches onLoadSuccess as null, not as an empty list.
        onLoadSuccess.invoke(ads?.map { continer ->
            continer.setSlideIntervalTime(30 * 1000)
            PangolinBannerAd(param, continer)
        })
    }
}
