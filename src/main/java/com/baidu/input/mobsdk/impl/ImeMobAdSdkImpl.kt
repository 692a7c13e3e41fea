/*
 * Answers SDK readiness and startup through MobAdsManager.INSTANCE. Every feed-ad call (query,
 * show, report, release) is forwarded with its arguments unchanged to one FeedAdImpl, which is
 * built the first time any of those calls runs.
 */
package com.baidu.input.mobsdk.impl

import android.content.Context
import com.baidu.AppStateHolder
import com.baidu.FeedAdImpl
import com.baidu.MobAdsManager
import com.baidu.NativeAdListener
import com.baidu.WmAdService

/**
 * Ad SDK service that hands feed ad work to a lazily created [FeedAdImpl].
 */
class ImeMobAdSdkImpl : WmAdService, AppStateHolder() {

    /**
     * The default lazy mode is synchronized, so concurrent first calls still build a single
     * FeedAdImpl, and all later calls share it.
     */
    private val feedAdImplDelegate: Lazy<FeedAdImpl> = lazy {
        FeedAdImpl()
    }

    /**
     * The first call to this builds the FeedAdImpl, whether it comes from a caller or from one of
     * the ad methods below.
     */
    fun getFeedAdImpl(): FeedAdImpl {
        return feedAdImplDelegate.value
    }

    override fun init() {
        // A null argument is passed to initSdk, and readiness is read back through isSdkReady
        // rather than returned from here.
        MobAdsManager.INSTANCE.initSdk(null)
    }

    override fun isSdkReady(): Boolean {
        return MobAdsManager.INSTANCE.isSdkReady
    }

    override fun queryFeedAd(context: Context, adPlaceId: String, listener: NativeAdListener) {
        getFeedAdImpl().queryFeedAd(context, adPlaceId, listener)
    }

    /**
     * params and clipCount are nullable and passed on exactly as given, null included.
     */
    override fun queryAvailableFeedAd(
        context: Context, adPlaceId: String, listener: NativeAdListener, params: Map<String, Any>?, clipCount: Int?
    ) {
        getFeedAdImpl().queryAvailableFeedAd(context, adPlaceId, listener, params, clipCount)
    }

    override fun showAd(context: Context, adPlaceId: String, adUniqueId: String) {
        getFeedAdImpl().showAd(context, adPlaceId, adUniqueId)
    }

    override fun showAdWithFlag(
        context: Context, adPlaceId: String, adUniqueId: String, checkExpose: Boolean
    ) {
        getFeedAdImpl().showAdWithFlag(context, adPlaceId, adUniqueId, checkExpose)
    }

    override fun reportAdEvent(adPlaceId: String, adUniqueId: String) {
        getFeedAdImpl().reportAdEvent(adPlaceId, adUniqueId)
    }

    override fun release(adPlaceId: String) {
        getFeedAdImpl().release(adPlaceId)
    }

    companion object
}
