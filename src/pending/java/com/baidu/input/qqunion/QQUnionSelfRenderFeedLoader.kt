/*
 * Loads self-rendered native feed ads from the GDT SDK for a cache-based loader. The overridden
 * realLoad waits for SdkManager.ensureGdt and reports failure with code 1. The private overload,
 * which takes no useCache flag, requests one ad with NativeUnifiedAD. It then wraps each
 * NativeUnifiedADData it gets back in a QqNativeAd.
 */
package com.baidu.input.qqunion

import android.content.Context
import com.baidu.AdBaseWrapper
import com.baidu.FeedLoader
import com.baidu.QqNativeAd
import com.baidu.SdkManager
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog
import com.baidu.input.ad.impl.loader.CacheAdLoader
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError

internal class QQUnionSelfRenderFeedLoader : CacheAdLoader(2), FeedLoader {

    override val platformId = 4

    override fun realLoad(
        context: Context,
        param: AdParam,
        useCache: Boolean,
        onLoadSuccess: (List<AdBaseWrapper>?) -> Unit,
        onLoadFail: (Int?, String?) -> Unit
    ) {
        // The GDT SDK has to be ready before feed ads can be requested
        SdkManager.ensureGdt(context) { isSuccess, errorMessage ->
            if (isSuccess) {
                // Overload resolution picks the private four-argument realLoad here, so this call
                // is not a recursion.
                realLoad(context, param, onLoadSuccess, onLoadFail)
            } else {
                onLoadFail.invoke(1, errorMessage)
            }
        }
    }

    private fun realLoad(
        context: Context, param: AdParam,
        onLoadSuccess: (List<AdBaseWrapper>?) -> Unit,
        onLoadFail: (Int?, String?) -> Unit
    ) {
        AdLog.d("QQSelfRenderFeed", "realLoad ${param.posId}")
        val unifiedListener = object : NativeADUnifiedListener {
            override fun onADLoaded(adList: MutableList<NativeUnifiedADData>?) {
                AdLog.d("QQSelfRenderFeed", "onADLoaded:${adList?.size} ")
                // A null list from the SDK is passed on as null, and an empty list becomes an
                // empty result.
                val nativeAdList = adList?.map {
                    QqNativeAd(param, it)
                }

                onLoadSuccess.invoke(nativeAdList)
            }

            override fun onNoAD(error: AdError?) {
                AdLog.e(
                    "QQSelfRenderFeed",
                    "onNoAd reason:${error?.errorCode},${error?.errorMsg} "
                )
                // The code can be null, and a missing message becomes " no ad".
                onLoadFail.invoke(error?.errorCode, error?.errorMsg ?: " no ad")
            }
        }
        val nativeUnifiedAD = NativeUnifiedAD(context, param.posId, unifiedListener)
        // The argument is the number of ads requested, so each load asks for a single ad.
        nativeUnifiedAD.loadData(1)
    }

    companion object
}
