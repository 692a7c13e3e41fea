/*
 * Maps the JSON key order_status onto statusCode through Gson's SerializedName, and compares and
 * hashes instances by that value alone.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class OrderStatus {

    /**
     * With the key absent the field keeps the int default 0.
     */
    @SerializedName("order_status")
    public int statusCode;

    public final int getStatusCode() {
        return this.statusCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderStatus)) {
            return false;
        }
        OrderStatus orderStatus = (OrderStatus) obj;
        return this.statusCode == orderStatus.statusCode;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(33209);
        // Integer.hashCode returns the value itself, so status 3 hashes to 3, consistent with
        // equals.
        int hashCode = Integer.hashCode(this.statusCode);
        AppMethodBeat.o(33209);
        return hashCode;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(33204);
        String str = "OrderStatus(statusCode=" + this.statusCode + ")";
        AppMethodBeat.o(33204);
        return str;
    }
}
