/*
 * Feed ad loader built on CacheAdLoader, reporting type 3. realLoad waits for
 * PangolinAdHelper.init, then loadFeedList requests a single self-render ad and hands both
 * outcomes to FeedListListener. Preloads and normal loads share one path, and isPreLoad decides
 * only the SDK load type.
 */
package com.baidu.input.ad.pangolin.imp

import android.content.Context
import com.baidu.AdBaseWrapper
import com.baidu.FeedLoader
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog
import com.baidu.input.ad.impl.loader.CacheAdLoader
import com.baidu.input.ad.pangolin.PangolinAdHelper
import com.bykv.vk.openvk.TTAdLoadType
import com.bykv.vk.openvk.VfSlot

class PangolinSelfRenderFeedLoader: CacheAdLoader(2), FeedLoader {

    override val type: Int
        get() = 3

    override fun realLoad(context: Context, param: AdParam, isPreLoad: Boolean, onLoadSuccess: (List<AdBaseWrapper>?) -> Unit, onLoadFail: (Int, String?) -> Unit) {
        AppMethodBeat.i(54831)
        AdLog.d("CSJSelfRenderFeed", "realLoad ${param.codeId}")
        // SDK 初始化完成后再加载广告
        PangolinAdHelper.init(context) { ok, error ->
            AppMethodBeat.i(54364)
            if (ok) {
                loadFeedList(param, context, isPreLoad, onLoadFail, onLoadSuccess)
            } else {
                // An init failure is reported with the fixed code 1 and the init error text, and
                // no SDK request is made.
                onLoadFail(1, error)
            }
            AppMethodBeat.o(54364)
        }
        AppMethodBeat.o(54831)
    }

    fun loadFeedList(param: AdParam, context: Context, isPreLoad: Boolean, onLoadFail: (Int, String?) -> Unit, onLoadSuccess: (List<AdBaseWrapper>?) -> Unit) {
        AppMethodBeat.i(54848)
        // One ad is requested per call. A missing width or height becomes 0, so width 720 with a
        // null height asks for 720×0. isPreLoad true selects PRELOAD, and false selects LOAD.
        val builder = VfSlot.Builder()
            .setCodeId(param.codeId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setImageAcceptedSize(param.width ?: 0, param.height ?: 0)
            .setAdLoadType(if (isPreLoad) TTAdLoadType.PRELOAD else TTAdLoadType.LOAD)

        PangolinAdHelper.vfManagerMain.createVfNative(context).loadVfList(
            builder.build(),
            FeedListListener(onLoadFail, onLoadSuccess, param)
        )
        AppMethodBeat.o(54848)
    }

    companion object
}
