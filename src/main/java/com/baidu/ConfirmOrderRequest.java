package com.baidu;

import com.google.gson.annotations.SerializedName;

/**
 * The body of an order confirmation query: the order id and the time of the query, in seconds.
 */
public final class ConfirmOrderRequest {
    @SerializedName("tp_order_id")
    public final String orderId;
    @SerializedName("confirm_time")
    public final long confirmTime;

    public ConfirmOrderRequest(String tpOrderId, long confirmTime) {
        this.orderId = tpOrderId;
        this.confirmTime = confirmTime;
    }
}
