/*
 * Sends ad requests and event reports to an ad exchange service through RxJava. Both paths build
 * an encoded payload inside fromCallable on the io scheduler, flatMap it into a call on the lazily
 * created service, and deliver results on the Android main thread. requestAd returns the
 * Observable for the caller to subscribe to. reportEvent subscribes itself, only logs the outcome,
 * and returns the Disposable so the caller can cancel it. Each payload is gson JSON,
 * Base64-encoded as UTF-8.
 */
package com.baidu.input.ad.impl.adx

import com.baidu.AdInfo
import com.baidu.AdRuntimeConfig
import com.baidu.AdxApi2
import com.baidu.AndroidIdProvider
import com.baidu.ConfigHolder
import com.baidu.ApiResponse5
import com.baidu.input.ad.impl.AdLog
import com.baidu.util.Base64Encoder
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers

internal object AdxApi {
    /**
     * Created once from ConfigHolder's service factory on first use, then shared by both request
     * paths.
     */
    private val service: AdxApi2 by lazy { ConfigHolder.getServiceFactory().create(AdxApi2::class.java) }

    /**
     * Nothing runs until subscribed. Device identifiers are then read on an io thread, and any
     * exception while building the parameters reaches the subscriber's onError.
     */
    fun requestAd(adType: Int, orientation: Int): Observable<ApiResponse5<AdInfo>> =
        Observable.fromCallable { buildAdRequestParams(adType, orientation) }
            .flatMap(::requestAdFromParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The caller never sees the server's answer. A non-zero error code or a thrown failure only
     * produces a log line.
     */
    fun reportEvent(
        requestId: String,
        event: Int,
        noticeUrl: List<String>?,
        price: Int?,
        failedPrice: Int?,
        failedReason: Int?
    ): Disposable =
        Observable.fromCallable { buildReportParams(requestId, event, noticeUrl, price, failedPrice, failedReason) }
            .flatMap(::postReport)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ logReportSuccess(event, requestId, it) }, { logReportFailure(event, requestId, it) })

    /**
     * The map is turned into JSON by gson and Base64-encoded as UTF-8, so the server
     * receives one encoded string rather than separate fields.
     */
    private fun buildAdRequestParams(adType: Int, orientation: Int): String =
        hashMapOf<String, Any>(
            "ad_type" to adType,
            "android_id" to AndroidIdProvider.getAndroidId(),
            "vendor" to AndroidIdProvider.getVendor(),
            "carrier" to AdRuntimeConfig.INSTANCE.simCarrierCode,
            "orientation" to orientation,
            "ua" to AdxDependencyComponent.userAgent
        ).let(Gson()::toJson)
            .let { Base64Encoder.B64Encode(it, "UTF-8") }

    private fun requestAdFromParams(params: String): ObservableSource<ApiResponse5<AdInfo>> =
        service.getCsjAdx(params)

    private fun buildReportParams(
        requestId: String,
        event: Int,
        noticeUrl: List<String>?,
        price: Int?,
        failedPrice: Int?,
        failedReason: Int?
    ): Map<String, String> {
        // Values are typed Any so gson writes the numbers as JSON numbers and notice_url as an
        // array. For example, "r1", event 2, price 100 and the rest null give
        // {"request_id":"r1","event":2,"price":100}, with key order not fixed.
        val params = hashMapOf<String, Any>()
        params["request_id"] = requestId
        params["event"] = event
        // An empty list is treated like null, so the key is left out.
        if (!noticeUrl.isNullOrEmpty()) {
            params["notice_url"] = noticeUrl
        }
        if (price != null) {
            params["price"] = price
        }
        if (failedPrice != null) {
            params["failed_price"] = failedPrice
        }
        if (failedReason != null) {
            params["failed_reason"] = failedReason
        }
        // The whole encoded JSON is sent as a single form field named param.
        return mapOf("param" to Base64Encoder.B64Encode(Gson().toJson(params), "UTF-8"))
    }

    private fun postReport(params: Map<String, String>): ObservableSource<ApiResponse5<Any>> =
        service.reportCsjAdx(params)

    private fun logReportSuccess(event: Int, requestId: String, result: ApiResponse5<Any>) {
        // onNext also fires for server-side rejections, so only error 0 counts as success.
        if (result.error == 0) {
            AdLog.info("AdxApi", "report event success $event, $requestId")
        } else {
            AdLog.error("AdxApi", "report event failed: $event, failed: $requestId, error: ${result.error}: ${result.msg}")
        }
    }

    /**
     * Covers failures from building the parameters or from the service call itself.
     */
    private fun logReportFailure(event: Int, requestId: String, e: Throwable) {
        AdLog.error("AdxApi", "report event failed: $event, failed: $requestId, error: ${e.message}")
    }

}
