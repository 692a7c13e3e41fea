/*
 * Reports a client bid outcome to a TTClientBidding object: a win passes just the price, while a
 * loss also passes a reason code and an optional label chosen from num2.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bykv.vk.openvk.TTClientBidding;

public final class BiddingUtilsKt {
    public static final void applyBiddingResult(TTClientBidding tTClientBidding, boolean z, Integer num, boolean z2, Integer num2) {
        String str;
        AppMethodBeat.i(54551);
        Preconditions4.checkParameterIsNotNull(tTClientBidding, "<this>");
        if (num2 != null && num2.intValue() == 2) {
            str = "bqt";
        } else if (num2 != null && num2.intValue() == 4) {
            str = "ylh";
        } else {
            str = null;
        }
        if (z) {
            Double price;
            if (num == null) {
                price = null;
            } else {
                price = Double.valueOf(num.intValue());
            }
            tTClientBidding.win(price);
        } else {
            Double price;
            if (num == null) {
                price = null;
            } else {
                price = Double.valueOf(num.intValue());
            }
            // The reason is "2" when z2 is true and "102" otherwise. Only num2 values 2 and 4
            // yield a label; any other value, or null, sends null. A num of 150 is passed as
            // 150.0.
            tTClientBidding.loss(price, z2 ? "2" : "102", str);
        }
        AppMethodBeat.o(54551);
    }
}
