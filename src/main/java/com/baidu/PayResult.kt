/*
 * Represents a payment result read by Gson: an order id and a callback status.
 */
package com.baidu

import com.baidu.flywheel.trace.core.AppMethodBeat
import com.google.gson.annotations.SerializedName

class PayResult constructor(
    @field:SerializedName("order_id")
    val orderId: String,
    @field:SerializedName("callback_status")
    val callbackStatus: Int
) {
    /**
     * Transient makes Gson skip this field both ways. It is also left out of equality, hashing and
     * toString.
     */
    @Transient var payMessage: String? = null

    init {
        AppMethodBeat.i(33651)
        AppMethodBeat.o(33651)
    }

    override fun toString(): String {
        AppMethodBeat.i(33668)
        val string = "PayResult(orderId=" + this.orderId + ", payCallbackStatus=" + this.callbackStatus + ")"
        AppMethodBeat.o(33668)
        return string
    }

    override fun hashCode(): Int {
        AppMethodBeat.i(33671)
        // Hash follows the data class rule: for an order id hashing to 10 and status 2, the result
        // is 10 * 31 + 2 = 312.
        val i = this.orderId.hashCode() * 31 + Integer.hashCode(this.callbackStatus)
        AppMethodBeat.o(33671)
        return i
    }

    /**
     * Equal when it is the same object, or another PayResult with an equal order id and the same
     * status.
     */
    override operator fun equals(other: Any?): Boolean {
        AppMethodBeat.i(33676)
        var z = true
        if (this !== other) {
            if (other is PayResult) {
                val payResult = other
                z = false
                if (this.orderId != payResult.orderId) {
                    // Closes the trace on this early exit too, so every i call has its matching o.
                    AppMethodBeat.o(33676)
                    return z
                }
                z = if (this.callbackStatus == payResult.callbackStatus) {
                    true
                } else {
                    false
                }
            } else {
                z = false
            }
        }
        AppMethodBeat.o(33676)
        return z
    }

    companion object {
        init {
            AppMethodBeat.i(33680)
            AppMethodBeat.o(33680)
        }
    }
}
