/*
 * Value object for an order's status, filled by Gson from JSON under the keys in its annotations.
 * equals and hashCode both cover all eight fields in the same order, so two instances parsed from
 * identical JSON compare equal and hash alike; toString prints the same fields.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class PocketOrderStatus {
    /**
     * Fields whose JSON key is absent keep their Java defaults: 0 for the ints, 0.0f for the
     * amounts and null for orderSn.
     */
    @SerializedName("create_time")
    public int createTime;
    @SerializedName("goods_amount")
    public float goodsAmount;
    @SerializedName("order_amount")
    public float orderAmount;
    @SerializedName("order_sn")
    public String orderSn;
    @SerializedName("order_status")
    public int orderStatus;
    @SerializedName("pay_status")
    public int payStatus;
    @SerializedName("pay_time")
    public int payTime;
    @SerializedName("seat_number")
    public int seatNumber;

    public final int getOrderStatus() {
        return this.orderStatus;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(32927);
        // Standard 31-multiplier hash folded in field order, with int overflow wrapping. Example:
        // if orderSn.hashCode() were 1 and every other field 0 (Float.hashCode(0.0f) is 0), the
        // result is 31^7 = 27512614111, which wraps to 1742810335.
        int hashCode = ((((((((((((((this.orderSn.hashCode() * 31) + Integer.hashCode(this.seatNumber)) * 31) + Float.hashCode(this.goodsAmount)) * 31) + Float.hashCode(this.orderAmount)) * 31) + Integer.hashCode(this.payStatus)) * 31) + Integer.hashCode(this.orderStatus)) * 31) + Integer.hashCode(this.createTime)) * 31) + Integer.hashCode(this.payTime));
        AppMethodBeat.o(32927);
        return hashCode;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(32924);
        PocketOrderStatus pocketOrderStatus = this;
        String str = "PocketOrderStatus(orderSn=" + pocketOrderStatus.orderSn + ", seatNumber=" + pocketOrderStatus.seatNumber + ", goodsAmount=" + pocketOrderStatus.goodsAmount + ", orderAmount=" + pocketOrderStatus.orderAmount + ", payStatus=" + pocketOrderStatus.payStatus + ", orderStatus=" + pocketOrderStatus.orderStatus + ", createTime=" + pocketOrderStatus.createTime + ", payTime=" + pocketOrderStatus.payTime + ")";
        AppMethodBeat.o(32924);
        return str;
    }

    @Override
    public boolean equals(Object obj) {
        AppMethodBeat.i(32929);
        // Each return path calls AppMethodBeat.o with the same number passed to i on entry, so any
        // new early return must do the same.
        if (this == obj) {
            AppMethodBeat.o(32929);
            return true;
        } else if (!(obj instanceof PocketOrderStatus)) {
            AppMethodBeat.o(32929);
            return false;
        } else {
            PocketOrderStatus pocketOrderStatus = (PocketOrderStatus) obj;
            if (!Preconditions4.areEqual((Object) this.orderSn, (Object) pocketOrderStatus.orderSn)) {
                AppMethodBeat.o(32929);
                return false;
            } else if (this.seatNumber != pocketOrderStatus.seatNumber) {
                AppMethodBeat.o(32929);
                return false;
            } else if (!Preconditions4.areEqual((Object) Float.valueOf(this.goodsAmount), (Object) Float.valueOf(pocketOrderStatus.goodsAmount))) {
                AppMethodBeat.o(32929);
                return false;
            } else if (!Preconditions4.areEqual((Object) Float.valueOf(this.orderAmount), (Object) Float.valueOf(pocketOrderStatus.orderAmount))) {
                AppMethodBeat.o(32929);
                return false;
            } else if (this.payStatus != pocketOrderStatus.payStatus) {
                AppMethodBeat.o(32929);
                return false;
            } else if (this.orderStatus != pocketOrderStatus.orderStatus) {
                AppMethodBeat.o(32929);
                return false;
            } else if (this.createTime != pocketOrderStatus.createTime) {
                AppMethodBeat.o(32929);
                return false;
            } else if (this.payTime != pocketOrderStatus.payTime) {
                AppMethodBeat.o(32929);
                return false;
            } else {
                AppMethodBeat.o(32929);
                return true;
            }
        }
    }
}
