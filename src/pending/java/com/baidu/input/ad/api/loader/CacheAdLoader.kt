/*
 * Serves ads from an AdCache before fetching. loadAd polls the cache: on a hit it delivers the ad,
 * then starts a refill with no callback once the count reaches the threshold; on a miss it calls
 * loadAndCache. loadAndCache runs the subclass's fetchAds, stores the whole batch and hands back
 * one polled ad.
 */
package com.baidu.input.ad.api.loader

import android.app.Activity
import android.content.Context
import android.util.Log

import com.baidu.AdParam
import com.baidu.AdResult
import com.baidu.BaseAdLoader

/**
 *
 * 使用缓存的广告加载器
 */
abstract class CacheAdLoader(private val priority: Int, threshold:Int=0) : BaseAdLoader(
    priority
) {
    private val cache = AdCache(threshold = threshold)

    override fun getCapacity(): Int {
        return priority
    }

    override fun loadAd(activity: Activity, param: AdParam, callback: (AdResult) -> Unit) {
        val ad = cache.pollAd(param.codeId!!)
        if (ad == null) {
            loadAndCache(activity, param, callback)
        } else {
            Log.d(this::class.simpleName, getName() + " used cache, left: " + cache.getCount(
                param.codeId
            ))
            callback(ad)
            // With threshold 0, two cached ads: polling one leaves 1, so no refill; polling the
            // last leaves 0 and starts one.
            if (cache.needsLoad(param.codeId)) {
                loadAndCache(activity, param)
            }
        }
    }

    /**
     * 加载并缓存
     * @param context 用于获取ad
     * @param callback 加载结束后回调
     */
    fun loadAndCache(context: Context, param: AdParam, callback: ((AdResult) -> Unit)? = null) {
        // Only the error message reaches the caller, as AdResult.error; the Int code is dropped.
        fetchAds(context, param, { result ->
            if (result == null || result!!.isEmpty()) {
                callback?.invoke(AdResult.error(getAdSource(), "load result empty"))
                return@fetchAds
            }
            cache.cacheAds(param.codeId!!, result)
            if (callback != null) {
                // The polled ad is the best valid one in the whole merged cache, not always from
                // this batch; with no callback the batch only fills the cache.
                val ad = cache.pollAd(param.codeId)
                if (ad == null) callback.invoke(
                    AdResult.error(
                        getAdSource(),
                        "cache is null"
                    )
                ) else callback.invoke(ad)
            }
        }) { _, s -> callback?.invoke(AdResult.error(getAdSource(), s)) }
    }

    /**
     * fetch ads
     * @param context 上下文
     * @param param 视具体Ad源而定
     * @param callback 成功回调
     * @param errorCallback 失败回调
     */
    abstract fun fetchAds(
        context: Context, param: AdParam,
        callback: (List<AdResult>?) -> Unit,
        errorCallback: (Int?, String?) -> Unit
    )

}
