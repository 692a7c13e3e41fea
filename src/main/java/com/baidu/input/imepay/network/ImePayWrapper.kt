/*
 * Thin singleton over PayOrderApi for creating, checking and querying orders and for reporting pay
 * results. The API instance is created from ConfigHolder's service factory on the first getService
 * call and reused after that. Calls that post an object serialize it with Gson into a JSON body.
 * Checks and notifications are wrapped by ObservableWrapper into an ApiCall, while order creation
 * and the repurchase query return the raw Observable.
 */
package com.baidu.input.imepay.network

import com.baidu.ApiCall
import com.baidu.ObservableWrapper
import com.baidu.ApiResponse5
import com.baidu.ConfigHolder
import com.baidu.ConfirmOrderRequest
import com.baidu.PayParam
import com.baidu.JsonObjectWrapper
import com.google.gson.Gson
import io.reactivex.Observable
import com.baidu.OrderCreateRequestData
import com.baidu.OrderInfo
import com.baidu.OrderStatus
import com.baidu.PayOrderApi
import com.baidu.PayResult
import com.baidu.PocketDocsPayParams
import com.baidu.PocketOrderStatus
import okhttp3.MediaType
import okhttp3.RequestBody

object ImePayWrapper {

    /**
     * lazy defers the factory call until first use, so ConfigHolder must be ready before any
     * request is made.
     */
    private val service = lazy { ConfigHolder.getServiceFactory().create(PayOrderApi::class.java) }

    fun getService() = service.value

    fun payWithParam(payParam: PocketDocsPayParams): Observable<ApiResponse5<OrderInfo>> {
        // payVersion falls back to "v1" when null.
        return getService().createOrder(
            payParam.channelId, payParam.phone, payParam.company, payParam.currentPrice, payParam.seatNumber,
            payParam.name, payParam.payVersion ?: "v1")
    }

    fun createOrder(orderRequestData: OrderCreateRequestData): Observable<ApiResponse5<OrderInfo>> {
        return getService().createSapiOrder(orderRequestData.toRequestBody())
    }

    fun notifyPayResult(payResult: PayResult): ApiCall<ApiResponse5<JsonObjectWrapper>> {
        return ObservableWrapper.wrap(getService().notifyClient(payResult.toRequestBody()))
    }

    fun checkOrder(orderCheckRequestData: ConfirmOrderRequest): ApiCall<ApiResponse5<OrderStatus>> {
        return ObservableWrapper.wrap(getService().getOrderInfo(orderCheckRequestData.toRequestBody()))
    }

    fun queryPayment(payParam: PayParam): Observable<ApiResponse5<OrderInfo>> {
        return getService().queryRepurchase(payParam.goodsToken)
    }

    fun queryOrderCheck(orderCheckRequestData: ConfirmOrderRequest): ApiCall<ApiResponse5<PocketOrderStatus>> {
        // Sends only the order id as a plain argument, unlike checkOrder, which posts the whole
        // request as JSON.
        return ObservableWrapper.wrap(getService().queryOrderInfo(orderCheckRequestData.orderId))
    }

    private fun Any.toRequestBody(): RequestBody {
        // Serializes the receiver's fields to JSON, then encodes it as UTF-8 bytes for an
        // application/json body.
        val json = Gson().toJson(this)
        val bytes = json.toByteArray(Charsets.UTF_8)
        return RequestBody.create(MediaType.parse("application/json"), bytes)
    }
}
