/*
 * Relays the result of a feed list request to the two lambdas it is given. Errors pass their code
 * and message unchanged, and loaded SDK objects are wrapped as native ad items.
 */
package com.baidu.input.ad.pangolin.imp

import com.baidu.AdBaseWrapper
import com.baidu.TtNativeAdItem
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog
import com.bykv.vk.openvk.TTVfNative
import com.bykv.vk.openvk.TTVfObject

internal class FeedListListener(private val onLoadFail: (Int, String?) -> Unit, private val onLoadSuccess: (List<AdBaseWrapper>?) -> Unit, private val param: AdParam) :
    TTVfNative.VfListListener {
    override fun onError(code: Int, message: String?) {
        AppMethodBeat.i(54584)
        AdLog.e("CSJSelfRenderFeed", "loadError $code, $message")
        onLoadFail(code, message)
        AppMethodBeat.o(54584)
    }

    override fun onVfListLoad(ads: MutableList<TTVfObject>?) {
        AppMethodBeat.i(54597)
        AdLog.d("CSJSelfRenderFeed", "loadSuccess size ${ads?.size}")
        // A null list is passed on as null rather than empty; otherwise each TTVfObject becomes
        // one TtNativeAdItem sharing the same param, so an empty list stays empty.
        onLoadSuccess(ads?.map { TtNativeAdItem(param, it) })
        AppMethodBeat.o(54597)
    }
}
