package com.baidu;

import okhttp3.RequestBody;

public interface PayOrderApi {
    @PostPath("/commer/pocket_api/createorder")
    @MethodAnnotation
    Observable3<ApiResponse5<OrderInfo>> createOrder(@FormField("channel_id") String channelId, @FormField("phone") String phone, @FormField("company") String company, @FormField("current_price") float currentPrice, @FormField("seat_number") int seatNumber, @FormField("name") String name, @FormField("pay_version") String payVersion);

    @PostPath("/sapi/v1/order/create")
    Observable3<ApiResponse5<OrderInfo>> createSapiOrder(@ParamQualifier RequestBody requestBody);

    @GetPath("/commer/pocket_api/orderinfo")
    Observable3<ApiResponse5<PocketOrderStatus>> queryOrderInfo(@QueryParam("order_id") String orderId);

    @GetPath("/commer/pocket_repurchases/baidu_pay")
    Observable3<ApiResponse5<OrderInfo>> queryRepurchase(@QueryParam("order_sn") String orderSn);

    @PostPath("/sapi/v1/order/clientnotify")
    Observable3<ApiResponse5<JsonObjectWrapper>> notifyClient(@ParamQualifier RequestBody requestBody);

    @PostPath("/sapi/v1/order/info")
    Observable3<ApiResponse5<OrderStatus>> getOrderInfo(@ParamQualifier RequestBody requestBody);
}
