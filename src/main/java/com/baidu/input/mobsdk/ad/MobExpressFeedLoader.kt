/*
 * Loads express feed ads through BaiduNativeManager, but only after MobAdsManager's privacy and
 * init check succeeds. realLoad waits for that check, innerLoad builds the request from the
 * AdParam, and ExpressListener maps SDK callbacks onto the caller's success or failure lambdas.
 * Each ExpressResponse is wrapped in an ExpressFeedAd.
 */
package com.baidu.input.mobsdk.ad

import android.content.Context
import com.baidu.AdBaseWrapper
import com.baidu.ExpressFeedAd
import com.baidu.FeedAdLoader
import com.baidu.MobAdsManager
import com.baidu.UnitValue
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog
import com.baidu.input.ad.impl.loader.CacheAdLoader
import com.baidu.input.api.BaiduNativeManager
import com.baidu.input.api.ExpressResponse
import com.baidu.input.api.RequestParameters

internal class MobExpressFeedLoader : CacheAdLoader(2), FeedAdLoader {

    override val type: Int = 2

    override fun realLoad(
        context: Context,
        param: AdParam,
        isPreLoad: Boolean,
        onLoadSuccess: (List<AdBaseWrapper>?) -> Unit,
        onLoadFail: (Int, String?) -> Unit
    ) {
        // The request is sent only from inside this callback, so a failed check reports code 1
        // with the manager's message and makes no request.
        MobAdsManager.INSTANCE.checkPrivacyAndInit { result, message ->
            if (result) {
                innerLoad(context, param, isPreLoad, onLoadSuccess, onLoadFail)
            } else {
                onLoadFail(1, message)
            }
            // Returned as the callback's result on both branches.
            UnitValue.INSTANCE
        }
    }

    private fun innerLoad(
        context: Context,
        param: AdParam,
        isPreLoad: Boolean,
        onLoadSuccess: (List<AdBaseWrapper>?) -> Unit,
        onLoadFail: (Int, String?) -> Unit
    ) {
        val adUnitId = param.codeId
        AdLog.d("MobExpressFeed", "innerLoad $adUnitId")

        val mgr = BaiduNativeManager(context.applicationContext, adUnitId)
        val b = RequestParameters.Builder()
            .downloadAppConfirmPolicy(3)
        // Width is set only when param.width is non-null; otherwise the request keeps the
        // builder's default.
        param.width?.let { b.setWidth(it.toInt()) }
        mgr.loadExpressAd(b.build(), ExpressListener(onLoadSuccess, param, onLoadFail))
    }

    private class ExpressListener(
        private val onLoadSuccess: (List<AdBaseWrapper>?) -> Unit,
        private val param: AdParam,
        private val onLoadFail: (Int, String?) -> Unit
    ) : BaiduNativeManager.ExpressAdListener {

        override fun onNativeLoad(list: List<ExpressResponse>?) {
            AdLog.d("MobExpressFeed", "onNativeLoad size: ${list?.size}")
            // A null list is passed on as null rather than as an empty list; a non-null list
            // yields one ExpressFeedAd per response.
            onLoadSuccess(list?.map {
                ExpressFeedAd(param, it)
            })
        }

        override fun onNativeFail(errCode: Int, message: String?, response: ExpressResponse?) {
            AdLog.e("MobExpressFeed", "onLoadFail reason: $errCode $message $response")
            onLoadFail(errCode, message)
        }

        override fun onLpClosed() {
            AdLog.d("MobExpressFeed", "onLpClosed.")
        }

        /**
         * No fill is treated as a failure and reaches onLoadFail with the SDK's code and message.
         */
        override fun onNoAd(errCode: Int, message: String?, response: ExpressResponse?) {
            AdLog.e("MobExpressFeed", "onNoAd reason:$errCode $message $response")
            onLoadFail(errCode, message)
        }

        override fun onVideoDownloadSuccess() {
        }

        /**
         * Reports the fixed code 1, the same code used when the privacy check fails.
         */
        override fun onVideoDownloadFailed() {
            onLoadFail(1, "onVideoDownloadFailed")
        }
    }
}
