/*
 * Declares Retrofit endpoints for creating, querying and confirming pay orders. Each method
 * returns an RxJava Observable of ApiResponse5 around its payload type, and the pocket and sapi
 * paths use different request styles.
 */
package com.baidu;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PayOrderApi {
    /**
     * Pocket orders are form-encoded with one field per parameter, so the float price and the int
     * seat number are sent in their string forms.
     */
    @POST("/commer/pocket_api/createorder")
    @FormUrlEncoded
    Observable<ApiResponse5<OrderInfo>> createOrder(@Field("channel_id") String channelId, @Field("phone") String phone, @Field("company") String company, @Field("current_price") float currentPrice, @Field("seat_number") int seatNumber, @Field("name") String name, @Field("pay_version") String payVersion);

    /**
     * The sapi endpoints take a prebuilt RequestBody, so callers choose the content type and
     * encode the payload themselves.
     */
    @POST("/sapi/v1/order/create")
    Observable<ApiResponse5<OrderInfo>> createSapiOrder(@Body RequestBody requestBody);

    /**
     * Order status is looked up by id as a query parameter, with no request body.
     */
    @GET("/commer/pocket_api/orderinfo")
    Observable<ApiResponse5<PocketOrderStatus>> queryOrderInfo(@Query("order_id") String orderId);

    @GET("/commer/pocket_repurchases/baidu_pay")
    Observable<ApiResponse5<OrderInfo>> queryRepurchase(@Query("order_sn") String orderSn);

    @POST("/sapi/v1/order/clientnotify")
    Observable<ApiResponse5<JsonObjectWrapper>> notifyClient(@Body RequestBody requestBody);

    @POST("/sapi/v1/order/info")
    Observable<ApiResponse5<OrderStatus>> getOrderInfo(@Body RequestBody requestBody);
}
