/*
 * Fetches self-render native feed ads for the CacheAdLoader base once privacy has been checked and
 * the SDK initialised. fetchAds defers to checkPrivacyAndInit. innerLoad then builds the SDK
 * native manager, a FeedListener and the request parameters, and starts the feed request.
 * FeedListener routes the outcome either to onLoadSuccess, as a list of BiddingNativeAd wrappers,
 * or to onLoadFail, as a code and message.
 */
package com.baidu.input.mobsdk.ad

import android.content.Context
import com.baidu.BiddingNativeAd
import com.baidu.BinaryCallback
import com.baidu.Callback3
import com.baidu.AdBaseWrapper
import com.baidu.FeedLoader
import com.baidu.MobAdsManager
import com.baidu.UnitValue
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog
import com.baidu.input.ad.impl.loader.CacheAdLoader
import com.baidu.input.api.BaiduNativeManager
import com.baidu.input.api.NativeResponse
import com.baidu.input.api.RequestParameters

internal class MobSelfRenderFeedLoader : CacheAdLoader(2), FeedLoader {

    private val adType10 = 2

    override fun getType() = adType10

    override fun fetchAds(
            context: Context,
            param: AdParam,
            isPreLoad: Boolean,
            onLoadSuccess: Callback3<List<AdBaseWrapper>?, UnitValue>,
            onLoadFail: BinaryCallback<Int, String?, UnitValue>) {
        MobAdsManager.checkPrivacyAndInit { ok, msg ->
            if (ok) {
                innerLoad(context, param, isPreLoad, onLoadSuccess, onLoadFail)
            } else {
                // An init failure is reported with code 1 and the message from the check.
                onLoadFail(1, msg)
            }
        }
    }

    private fun innerLoad(
            context: Context,
            param: AdParam,
            isPreLoad: Boolean,
            onLoadSuccess: Callback3<List<AdBaseWrapper>?, UnitValue>,
            onLoadFail: BinaryCallback<Int, String?, UnitValue>) {
        val adId = param.b()
        AdLog.i("MobSelfRenderFeed","innerLoad $adId")
        val sdkNativeAdLoader = BaiduNativeManager(context, adId)
        val listener = FeedListener(onLoadSuccess, context, param, onLoadFail)
        val builder = RequestParameters.Builder().downloadAppConfirmPolicy(3)
        // A width is set only when f() is non-null; otherwise the request carries no width.
        param.f()?.let { builder.setWidth(it.toInt()) }
        val adRequestParam = builder.build()
        sdkNativeAdLoader.loadFeedAd(adRequestParam, listener)
    }

    /**
     * Each ad is wrapped with the application context, and the same param is shared by every
     * wrapper from one response.
     */
    class FeedListener(private val onLoadSuccess: Callback3<List<AdBaseWrapper>?, UnitValue>,
                       private val context: Context,
                       private val param: AdParam,
                       private val onLoadFail: BinaryCallback<Int, String?, UnitValue>) :
            BaiduNativeManager.FeedAdListener {

        override fun onVideoDownloadFailed() {
            // A video download failure is reported as code 1 with a fixed message.
            onLoadFail(1, "onVideoDownloadFailed")
        }

        override fun onVideoDownloadSuccess() {
        }

        override fun onNativeLoad(list: List<NativeResponse>?) {
            AdLog.i("MobSelfRenderFeed","onNativeLoad size: ${list?.size}")
            // A null list is passed on as null. Otherwise each response maps to one
            // BiddingNativeAd in the same order, so three responses give three wrappers.
            onLoadSuccess(list?.map { BiddingNativeAd(context.applicationContext, param, it) })
        }

        override fun onNoAd(code: Int, message: String?, response: NativeResponse?) {
            AdLog.e("MobSelfRenderFeed","onNoAd reason:$code $message $response")
            // The SDK code and message go to the caller unchanged; message may be null.
            onLoadFail(code, message)
        }

        override fun onNativeFail(code: Int, message: String?, response: NativeResponse?) {
            AdLog.e("MobSelfRenderFeed","onLoadFail reason: $code $message $response")
            onLoadFail(code, message)
        }

        override fun onLpClosed() {
            // Closing the landing page is only logged.
            AdLog.i("MobSelfRenderFeed","onLpClosed.")
        }

    }

    companion object
}
