/*
 * Loads draw ads as native feed responses through BaiduNativeManager, but only after
 * MobAdsManager's privacy and init check succeeds. fetchAds waits for that check, innerLoad sends
 * a feed request for param.adId, and FeedListener maps SDK callbacks onto the caller's lambdas.
 * Each XAdNativeResponse is wrapped in a NativeDrawAd.
 */
package com.baidu.input.mobsdk.ad

import android.content.Context
import com.baidu.AdBaseWrapper
import com.baidu.DrawAdLoader
import com.baidu.MobAdsManager
import com.baidu.NativeDrawAd
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog
import com.baidu.input.ad.impl.loader.CacheAdLoader
import com.baidu.input.api.BaiduNativeManager
import com.baidu.input.api.NativeResponse
import com.baidu.input.api.RequestParameters
import com.baidu.input.api.XAdNativeResponse

internal class MobDrawAdLoader : CacheAdLoader(4), DrawAdLoader {

    override val sourceType: Int = 2

    override fun fetchAds(
        context: Context,
        param: AdParam,
        isPreLoad: Boolean,
        onLoadSuccess: (List<AdBaseWrapper>?) -> Unit,
        onLoadFail: (Int, String?) -> Unit
    ) {
        // A failed check reports code 1 with the manager's message and never creates a
        // BaiduNativeManager.
        MobAdsManager.checkPrivacyAndInit { result, message ->
            if (result) {
                innerLoad(context, param, isPreLoad, onLoadSuccess, onLoadFail)
            } else {
                onLoadFail(1, message)
            }
        }
    }

    private fun innerLoad(
        context: Context,
        param: AdParam,
        isPreLoad: Boolean,
        onLoadSuccess: (List<AdBaseWrapper>?) -> Unit,
        onLoadFail: (Int, String?) -> Unit
    ) {
        val adUnitId = param.adId
        AdLog.d("MobDrawAd", "innerLoad $adUnitId")

        // The manager gets the application context rather than the caller's context, while
        // FeedListener keeps the caller's context for building ads.
        BaiduNativeManager(context.applicationContext, adUnitId,
            3000).loadFeedAd(RequestParameters.Builder()
            .downloadAppConfirmPolicy(3)
            .build(), FeedListener(onLoadSuccess, context, param, onLoadFail))
    }

    /**
     * Holds the caller's context, which NativeDrawAd needs along with the param and the response.
     */
    private class FeedListener(
        private val onLoadSuccess: (List<AdBaseWrapper>?) -> Unit,
        private val context: Context,
        private val param: AdParam,
        private val onLoadFail: (Int, String?) -> Unit
    ) : BaiduNativeManager.FeedAdListener {

        override fun onNativeLoad(list: MutableList<NativeResponse>?) {
            AdLog.d("MobDrawAd", "onNativeLoad size: ${list?.size}")
            // Responses that are not XAdNativeResponse are dropped, so a list of three with one
            // response of another type yields two ads; a null list is passed on as null.
            onLoadSuccess(list?.mapNotNull {
                (it as? XAdNativeResponse)?.let {
                    NativeDrawAd(context, param, it)
                }
            })
        }

        override fun onNativeFail(errCode: Int, message: String?, nativeResponse: NativeResponse?) {
            AdLog.e("MobDrawAd", "onNativeFail, $errCode $message, $nativeResponse")
            onLoadFail(errCode, message)
        }

        override fun onLpClosed() {
            AdLog.d("MobDrawAd", "onLpClosed")
        }

        /**
         * No fill goes to onLoadFail in the same way as onNativeFail.
         */
        override fun onNoAd(errCode: Int, message: String?, nativeResponse: NativeResponse?) {
            AdLog.e("MobDrawAd", "onNoAd, $errCode $message $nativeResponse")
            onLoadFail(errCode, message)
        }

        override fun onVideoDownloadSuccess() {
            AdLog.d("MobDrawAd", "onVideoDownloadSuccess")
        }

        /**
         * Unlike the express loader, a failed video download is only logged and does not fail the
         * load.
         */
        override fun onVideoDownloadFailed() {
            AdLog.d("MobDrawAd", "onVideoDownloadFailed")
        }
    }
}
