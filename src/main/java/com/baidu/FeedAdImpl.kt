/*
 * Serves native feed ads for an ad place, keeping an in-memory pool of loaded ads per request key
 * and picking the unused ad with the highest parsed ecpm. A query first prunes and elects from the
 * pool for its key. A hit is delivered at once and a background load tops the pool up. A miss
 * starts a network load whose listener delivers results, caches the ads that have an image, and
 * falls back to the pool on failure or no fill. Holders are marked loaded once delivered or
 * reported, which keeps them out of later elections, and the query time lives in the companion
 * object, shared by every instance.
 */
package com.baidu

import android.content.Context
import com.baidu.input.ad.impl.AdLog
import com.baidu.input.api.BaiduNativeManager
import com.baidu.input.api.NativeResponse
import com.baidu.input.api.RequestParameters
import com.baidu.input.api.XAdNativeResponse
import com.baidu.input.mobsdk.impl.provider.feedad.FeedAdError

class FeedAdImpl : FeedAdApi {
    /**
     * Because this is a data class, keys compare the place id and the map contents, so a null
     * extra map and an empty one are different keys and fill different pools.
     */
    data class CacheKey(val adPlaceId: String, val paraMap: Map<String, Any>?)

    private val minCacheCount = 3

    /**
     * Pools per key; a list grows only through addAdsToCache and is replaced by a pruned copy in
     * removeUnavailableAds.
     */
    private val adCache = mutableMapOf<CacheKey, MutableList<AdNativeHolder>>()

    /**
     * Counts holders passing checkAvailable, including ones already marked loaded, and a missing
     * key counts as zero; with 2 such holders it is below 3 and a refill starts, while 3 or more
     * does nothing.
     */
    private fun fillInCacheIfNeeded(context: Context, cacheKey: CacheKey) {
        AdLog.v(TAG, "fillInCacheIfNeeded adPlaceId: $cacheKey")
        val holders = adCache[cacheKey] ?: emptyList<AdNativeHolder>()
        val validAds = holders.filter {
            it.checkAvailable(context)
        }
        if (validAds.size < minCacheCount) {
            doLoadAdAndFillInCache(context, cacheKey)
        }
    }

    /**
     * Replaces the pool with a new list of holders whose response still reports available; an
     * absent key stays absent rather than being created.
     */
    private fun removeUnavailableAds(context: Context, cacheKey: CacheKey) {
        val holders = adCache[cacheKey] ?: return
        val validAds = holders.filter {
            it.nativeResponse.isAdAvailable(context)
        }.toMutableList()
        adCache[cacheKey] = validAds
    }

    /**
     * Drops every pool for the place, whatever its extras; filterKeys builds a separate map, so
     * removing from adCache inside the loop does not disturb the iteration.
     */
    override fun release(adPlaceId: String) {
        val removeKeys = adCache.filterKeys {
            it.adPlaceId == adPlaceId
        }.keys
        removeKeys.forEach {
            adCache[it]?.clear()
            adCache.remove(it)
        }
    }

    /**
     * 查询广告
     */
    override fun queryFeedAd(context: Context, adPlaceId: String, listener: NativeAdListener) {
        queryAvailableFeedAd(context, adPlaceId, listener, null, null)
    }

    override fun queryAvailableFeedAd(
        context: Context,
        adPlaceId: String,
        listener: NativeAdListener,
        extra: Map<String, Any>?,
        cache: Int?
    ) {
        // With reward ads off, or privacy not agreed below, the listener gets onAdClicked(null)
        // and neither the cache nor the network is touched.
        if (!AdSettings.INSTANCE.isRewardAdsOn()) {
            listener.onAdClicked(null)
            return
        }
        // Set before any delivery path, so the later non-null assertions on this value hold for
        // calls that reach them through this method.
        lastQueryTime = System.currentTimeMillis()
        AdLog.v(TAG, "queryAvailableFeedAd adPlaceId: $adPlaceId, $extra ${adCache.size}")
        if (!ServiceLocator2.get(PrivacyConfig::class.java).isPrivacyAgreed) {
            // privacy not agreed yet, not ready show ads
            listener.onAdClicked(null)
            return
        }

        val cacheKey = CacheKey(adPlaceId, extra)
        // Pruning comes first so an expired ad is never elected; if nothing unused remains,
        // control falls through to a fresh load.
        if (adCache.containsKey(cacheKey)) {
            removeUnavailableAds(context, cacheKey)
            val ads = adCache[cacheKey] ?: emptyList()
            if (ads.isNotEmpty()) {
                val topAd = electBestAd(ads)
                if (topAd != null) {
                    // Marked before delivery so the next election skips it, while it stays in the
                    // pool for click and impression lookups.
                    topAd.loaded = true
                    val adInfo = topAd.toAdInfo()
                    listener.onAdClicked(adInfo)
                    val cost = System.currentTimeMillis() - lastQueryTime!!
                    AdLog.v(
                        TAG,
                        "onNativeElected from cache ${adInfo.title}, ${adInfo.uniqueId} cpm:${adInfo.cpm}, cost: $cost, image: ${adInfo.imageUrl} , "
                    )
                    if (listener is ElectedAdListener) {
                        listener.onElected(topAd)
                    }
                    // The refill runs after the hit is delivered; its results only feed the pool
                    // and never reach this listener.
                    fillInCacheIfNeeded(context, cacheKey)
                    return
                }
            }
        }

        loadFeedAd(context, listener, cacheKey, cache)
    }

    /**
     * Searches every pool of the place, whatever the extras, and returns the first holder with a
     * matching unique id, or null.
     */
    private fun findAdById(adPlaceId: String, adUniqueId: String): AdNativeHolder? {
        val cacheIds =
            adCache.filterKeys { it.adPlaceId == adPlaceId }.values
        if (cacheIds.isNotEmpty()) {
            val topAd = cacheIds.flatten().find {
                it.nativeResponse.uniqueId == adUniqueId
            }
            return topAd
        }
        return null
    }

    /**
     * 过滤没有图片的广告
     */
    private fun filterImageAds(holders: List<AdNativeHolder>): List<AdNativeHolder> {
        val list = mutableListOf<AdNativeHolder>()
        holders.forEach {
            if (it.nativeResponse.imageUrl?.isNotEmpty() == true) {
                list.add(it)
            }
        }

        return list
    }

    /**
     * Load used only for refilling: responses become holders and image ads are appended to the
     * pool, while fail and no-ad results are only logged.
     */
    private fun doLoadAdAndFillInCache(context: Context, cacheKey: CacheKey) {
        AdLog.v(TAG, "doLoadAdAndFillInCache adPlaceId: $cacheKey")
        val bdManager = BaiduNativeManager(context, cacheKey.adPlaceId)

        // pass the cache key's parameters as custom extras of the request
        val requestParameters = RequestParameters.Builder().apply {
            cacheKey.paraMap?.forEach {
                addCustExt(it.key, it.value?.toString() ?: "")
            }
        }.build()

        bdManager.loadFeedAd(requestParameters, object : BaiduNativeManager.FeedAdListener {
            override fun onNativeLoad(adResponse: List<NativeResponse>?) {
                AdLog.v(TAG, "doLoadAdAndFillInCache onNativeLoad: ${adResponse?.size}")
                val holders = adResponse?.map {
                    val holder = AdNativeHolder()
                    // Each response is cast to XAdNativeResponse; a response of another type
                    // throws here.
                    holder.nativeResponse = it as XAdNativeResponse
                    holder
                } ?: emptyList()
                addAdsToCache(cacheKey, filterImageAds(holders))
            }

            override fun onLpClosed() {
            }

            override fun onVideoDownloadFailed() {
                AdLog.d(TAG, "doLoadAdAndFillInCache onVideoDownloadFailed")
            }

            override fun onVideoDownloadSuccess() {

            }

            override fun onNoAd(errorCode: Int, message: String?, response: NativeResponse?) {
                AdLog.d(TAG, "doLoadAdAndFillInCache onNoAd $errorCode,$message,$response")
            }

            override fun onNativeFail(errorcode: Int, message: String?, response: NativeResponse?) {
                AdLog.d(TAG, "doLoadAdAndFillInCache onNativeFail $errorcode, $message, $response")
            }

        })
    }

    private fun loadFeedAd(
        context: Context,
        listener: NativeAdListener,
        cacheKey: CacheKey,
        cache: Int?
    ) {
        if (!AdSettings.INSTANCE.isRewardAdsOn()) {
            listener.onAdClicked(null)
            return
        }
        AdLog.d(TAG, "loadFeedAd adPlaceId: $cacheKey")
        // A positive cache value selects the three-argument manager; null, 0 or a negative value
        // uses the two-argument one.
        val bdManager = if (cache != null && cache > 0)
            BaiduNativeManager(context, cacheKey.adPlaceId, cache)
        else
            BaiduNativeManager(context, cacheKey.adPlaceId)

        // pass the cache key's parameters as custom extras of the request
        val requestParameters = RequestParameters.Builder().apply {
            cacheKey.paraMap?.forEach {
                addCustExt(it.key, it.value?.toString() ?: "")
            }
        }.build()
        bdManager.loadFeedAd(requestParameters, object : BaiduNativeManager.FeedAdListener {
            override fun onNativeFail(errorcode: Int, message: String?, response: NativeResponse?) {
                AdLog.d(TAG, "onNativeFail $cacheKey, $errorcode $message $response")
                // Fallback on failure: prune, then deliver the best unused cached ad; the error
                // reaches the listener only when the pool is empty or fully used, and onElected is
                // not called on this path.
                removeUnavailableAds(context, cacheKey)
                val holder = getCachedAd(cacheKey)
                if (holder == null) {
                    listener.onNativeFail(errorcode, message)
                } else {
                    holder.loaded = true
                    val adInfo = holder.toAdInfo()
                    listener.onAdClicked(adInfo)
                    val cost = System.currentTimeMillis() - getLastQueryTime()!!
                    AdLog.v(
                        TAG,
                        "onNativeElected cpm:${adInfo.cpm}, cost:$cost, image:${adInfo.imageUrl}"
                    )
                }
            }

            override fun onLpClosed() {
                AdLog.v(TAG, "onLpClosed")
                // A closed landing page reaches the listener as a failure with the LP_CLOSED code
                // and message.
                listener.onNativeFail(FeedAdError.LP_CLOSED.code, FeedAdError.LP_CLOSED.message)
            }

            override fun onNativeLoad(adResponse: List<NativeResponse>?) {
                AdLog.v(TAG, "loadFeedAd onNativeLoad: ${adResponse?.size}")

                val holders = adResponse?.map {
                    val holder = AdNativeHolder()
                    holder.nativeResponse = it as XAdNativeResponse
                    holder
                } ?: emptyList()
                // Only image ads enter the pool, but onNativeLoad and the election below use every
                // returned holder; holders are shared objects, so marking the elected one loaded
                // also affects its pool entry when it has an image.
                addAdsToCache(cacheKey, filterImageAds(holders))
                listener.onNativeLoad(holders.map {
                    it.toAdInfo()
                })

                val topAd = electBestAd(holders)
                // An empty response leaves no candidate, giving onAdClicked(null) and, for an
                // ElectedAdListener, onElected(null).
                if (topAd == null) {
                    listener.onAdClicked(null)
                    if (listener is ElectedAdListener) {
                        listener.onElected(null)
                    }
                } else {
                    topAd.loaded = true
                    val adInfo = topAd.toAdInfo()
                    listener.onAdClicked(adInfo)
                    val cost = System.currentTimeMillis() - getLastQueryTime()!!
                    AdLog.v(
                        TAG,
                        "onNativeElected cpm:${adInfo.cpm}, cost:$cost, image:${adInfo.imageUrl}"
                    )
                    if (listener is ElectedAdListener) {
                        listener.onElected(topAd)
                    }
                }

            }

            override fun onNoAd(errorCode: Int, message: String?, response: NativeResponse?) {
                AdLog.d(TAG, "onNoAd $cacheKey, $errorCode $message $response")
                // Same pool fallback as onNativeFail, used when the network returns no fill.
                removeUnavailableAds(context, cacheKey)
                val holder = getCachedAd(cacheKey)
                if (holder == null) {
                    listener.onNativeFail(errorCode, message)
                } else {
                    holder.loaded = true
                    val adInfo = holder.toAdInfo()
                    listener.onAdClicked(adInfo)
                    val cost = System.currentTimeMillis() - getLastQueryTime()!!
                    AdLog.v(
                        TAG,
                        "onNativeElected cpm:${adInfo.cpm}, cost:$cost, image:${adInfo.imageUrl}"
                    )
                }
            }

            override fun onVideoDownloadFailed() {
                AdLog.d(TAG, "onVideoDownloadFailed")
                listener.onVideoDownloadFailed()
            }

            override fun onVideoDownloadSuccess() {
                listener.onVideoDownloadSuccess()
            }
        })
    }

    /**
     * Appends without checking for duplicates and creates the list on first use.
     */
    private fun addAdsToCache(cacheKey: CacheKey, ads: List<AdNativeHolder>) {
        if (adCache[cacheKey] == null) {
            adCache[cacheKey] = mutableListOf()
        }
        adCache[cacheKey]!!.addAll(ads)
    }

    /**
     * Elects from the pool without pruning; both callers prune just before.
     */
    private fun getCachedAd(cacheKey: CacheKey): AdNativeHolder? {
        val ads = adCache[cacheKey] ?: return null
        val topAd = electBestAd(ads)
        return topAd
    }

    /**
     * Skips loaded holders, then takes the largest parsed ecpm, and maxByOrNull keeps the first on
     * ties: levels "12.5", "abc", "12.5" become 12.5, 0.0, 12.5, so the first holder wins. The
     * result is null when the list is empty or every holder is loaded.
     */
    fun electBestAd(adList: List<AdNativeHolder>): AdNativeHolder? {
        if (adList.isNotEmpty()) {
            val validAds = adList.filter { !it.loaded }
            // find the ad with highest ecpm
            val topAd = validAds.maxByOrNull {
                parseEcpm(it.nativeResponse.ecpmLevel)
            }
            return topAd
        }
        return null
    }

    /**
     * Non-numeric levels count as 0.0, so they lose to any positive value instead of throwing.
     */
    private fun parseEcpm(ecpm: String): Double {
        return ecpm.toDoubleOrNull() ?: 0.0
    }

    override fun showAd(context: Context, adPlaceId: String, adUniqueId: String) {
        showAdWithFlag(context, adPlaceId, adUniqueId, true)
    }

    override fun showAdWithFlag(
        context: Context,
        adPlaceId: String,
        adUniqueId: String,
        positive: Boolean
    ) {
        AdLog.v(TAG, "handleFeedAdClick adPlaceId: $adPlaceId, adUniqueId: $adUniqueId，$positive")
        // An unknown place or id makes the click a silent no-op.
        val holder = findAdById(adPlaceId, adUniqueId) ?: return
        holder.nativeResponse.handleClick(context, positive)
    }

    override fun reportAdEvent(adPlaceId: String, adUniqueId: String) {
        AdLog.v(TAG, "recordImpression adUniqueId: $adUniqueId")
        val holder = findAdById(adPlaceId, adUniqueId) ?: return
        // Marking the holder loaded keeps an impressed ad out of later elections.
        holder.loaded = true
        holder.nativeResponse.recordImpression(FeedAdInteractionListener())
    }

    /**
     * These callbacks only log and never change the cache.
     */
    internal class FeedAdInteractionListener : NativeResponse.AdInteractionListener {
        override fun onADExposed() {
            AdLog.v(TAG, "onADExposed")
        }

        override fun onADExposureFailed(errorCode: Int) {
            AdLog.v(TAG, "onADExposureFailed: $errorCode")
        }

        override fun onADStatusChanged() {
        }

        override fun onAdClick() {
            AdLog.v(TAG, "onAdClick")
        }

        override fun onAdUnionClick() {
        }
    }

    companion object {
        private const val TAG = "FeedAdImpl"

        /**
         * Each query overwrites this value, so every cost log measures from the most recent query
         * of any instance.
         */
        private var lastQueryTime: Long? = null
        fun getLastQueryTime(): Long? {
            return lastQueryTime
        }
    }
}
