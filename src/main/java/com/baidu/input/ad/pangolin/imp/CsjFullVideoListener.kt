/*
 * Turns the SDK's full-screen video load events into AdBaseWrapper results for the interstitial
 * loader. Load and cache events from the SDK are logged, and only an error or a cache event with
 * its object reaches the callback.
 */
package com.baidu.input.ad.pangolin.imp

import android.app.Activity
import com.baidu.AdBaseWrapper
import com.baidu.TtFullVideoAd
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog
import com.bykv.vk.openvk.TTFullVideoObject
import com.bykv.vk.openvk.TTVfNative

internal class CsjFullVideoListener(private val callback: (AdBaseWrapper) -> Unit, private val param: AdParam, private val activity: Activity): TTVfNative.FullScreenVideoAdListener {
    override fun onError(code: Int, message: String) {
        AppMethodBeat.i(54510)
        val result = "onError $code: $message"
        AdLog.e("CSJInterstitial", result)
        // The error text is built as "onError <code>: <message>", so code 40001 with message "no
        // fill" reaches the caller as "onError 40001: no fill".
        callback.invoke(AdBaseWrapper.create(param, result))
        AppMethodBeat.o(54510)
    }

    /**
     * A load event is only logged here and never reaches the callback, because a result is
     * delivered only once the video is cached.
     */
    override fun onFullVideoVsLoad(ad: TTFullVideoObject?) {
        AppMethodBeat.i(54515)
        AdLog.d("CSJInterstitial", "onFullScreenVideoAdLoad")
        AppMethodBeat.o(54515)
    }
    /**
     * The cache event with no object is ignored, because only the variant that carries the object
     * can be wrapped for the caller.
     */
    override fun onFullVideoCached() {}
    override fun onFullVideoCached(vfObject: TTFullVideoObject?) {
        AppMethodBeat.i(54522)
        AdLog.d("CSJInterstitial", "onFullScreenVideoCached")
        // A null object becomes an error wrapper instead of a TtFullVideoAd, so the callback
        // always receives a non-null AdBaseWrapper.
        if (vfObject != null) {
            callback.invoke(TtFullVideoAd(activity, param, vfObject))
        } else {
            callback.invoke(AdBaseWrapper.create(param, "result is null"))
        }
        AppMethodBeat.o(54522)
    }
}
