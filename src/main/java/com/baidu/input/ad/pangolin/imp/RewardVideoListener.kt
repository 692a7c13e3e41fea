/*
 * Adapts the SDK's reward video events to the single AdBaseWrapper callback. Only an error or a
 * cache event carrying the video object produces a result, as a PangolinRewardAd on success or an
 * error wrapper otherwise. The load event and the cache event without an object are only logged.
 */
package com.baidu.input.ad.pangolin.imp

import com.baidu.AdBaseWrapper
import com.baidu.PangolinRewardAd
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog
import com.bykv.vk.openvk.TTRdVideoObject
import com.bykv.vk.openvk.TTVfNative

internal class RewardVideoListener(private val callback: (AdBaseWrapper) -> Unit, private val param: AdParam): TTVfNative.RdVideoVfListener {
    override fun onError(code: Int, message: String?) {
        AppMethodBeat.i(55490)
        // The error code is dropped, and only the message, which may be null, goes into the error
        // wrapper.
        callback.invoke(AdBaseWrapper.create(param, message))
        AppMethodBeat.o(55490)
    }

    /**
     * Loading alone yields no result, because the callback waits for the cached video object.
     */
    override fun onRdVideoVrLoad(ad: TTRdVideoObject?) {
        AppMethodBeat.i(55493)
        AdLog.d("PangolinRewardAd", "onRewardVideoAdLoad")
        AppMethodBeat.o(55493)
    }

    override fun onRdVideoCached() {
        AppMethodBeat.i(55499)
        AdLog.d("PangolinRewardAd", "onRewardVideoCached")
        AppMethodBeat.o(55499)
    }

    override fun onRdVideoCached(videoObject: TTRdVideoObject?) {
        AppMethodBeat.i(55510)
        // A null object is reported as an error wrapper, and the method returns early so that no
        // PangolinRewardAd is built.
        if (videoObject == null) {
            AdLog.d("PangolinRewardAd", "onRewardVideoCached result is null")
            callback.invoke(AdBaseWrapper.create(param, "TTRdVideoObject is null"))
            AppMethodBeat.o(55510)
            return
        }
        val adResult = PangolinRewardAd(param, videoObject)
        callback.invoke(adResult)
        AppMethodBeat.o(55510)
    }
}
