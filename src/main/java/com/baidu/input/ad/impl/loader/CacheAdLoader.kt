package com.baidu.input.ad.impl.loader

import android.app.Activity
import android.content.Context
import android.util.Log
import com.baidu.AbstractAdLoader
import com.baidu.AdBaseWrapper
import com.baidu.input.ad.api.loader.AdParam

/**
 * Loader with cache mechanism
 */
abstract class CacheAdLoader(
    override val adType: Int,
    threshold: Int = 0
) : AbstractAdLoader(adType) {

    /** Cache object to store data */
    private val cache = AdCache(threshold = threshold)

    override fun innerLoad(
        activity: Activity, param: AdParam,
        callback: (AdBaseWrapper) -> Unit
    ) {
        // Serve from cache first. The codeId must be non-null here and in every later use.
        val cached = cache.pollValid(param.codeId!!)
        if (cached == null) {
            // failback if no cache
            loadAndCache(activity, param, callback = callback)
        } else {
            // return cached data
            // if cache is not enough, fetch new ad for the slot
            Log.d(this::class.simpleName,
                "$adKey used cache, left: ${cache.getCachedCount(param.codeId!!)}")
            // The cached ad is delivered before any refill starts, so the caller never waits on
            // the network.
            callback.invoke(cached)
            if (cache.hasLowStock(param.codeId!!)) {
                // A background refill passes no callback, so its ads only go into the cache.
                loadAndCache(activity, param, background = true)
            }
        }
    }

    override fun release() {
        cache.releaseAll()
    }

    /**
     * Load ad and cache with param
     * @param background If it is background and won't show on screen
     */
    fun loadAndCache(
        context: Context, param: AdParam,
        background: Boolean = false,
        callback: ((AdBaseWrapper) -> Unit)? = null
    ) {
        realLoad(
            context, param, background,
            { list ->
                if (list.isNullOrEmpty()) {
                    // Empty or failed fetches still answer the caller with a later result. With no
                    // callback, nothing is reported.
                    callback?.invoke(AdBaseWrapper.create(param, "load result empty"))
                } else {
                    // New ads join the existing queue, so the ad polled next may be an older
                    // cached one that ranks higher.
                    cache.enqueue(param.codeId!!, list)
                    if (callback != null) {
                        val cache = cache.pollValid(param.codeId!!)
                        if (cache == null) {
                            callback.invoke(AdBaseWrapper.create(param, "cache is null"))
                        } else {
                            callback.invoke(cache)
                        }
                    }
                }
            },
            { code, msg ->
                callback?.invoke(AdBaseWrapper.create(param, "$code,$msg"))
            }
        )
    }

    /**
     * Call API to fetch ads
     * */
    abstract fun realLoad(
        context: Context, param: AdParam, isPreLoad: Boolean,
        onLoadSuccess: (List<AdBaseWrapper>?) -> Unit,
        onLoadFail: (Int, String?) -> Unit
    )

}
