/*
 * Reports a bidding result to an IBidding. A win sends only the price. A loss sends a map with the
 * winning price, a loss reason and a fixed adnId. A null price is sent as 0 in both cases.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.qq.e.comm.pi.IBidding;
import kotlin.collections.MapsKt;

public final class BiddingNotificationKt {
    public static final void notifyBiddingResult(IBidding bidding, boolean win, Integer price, boolean lossFlag) {
        AppMethodBeat.i(35165);
        Preconditions4.checkNotNullParameter(bidding, "<this>");
        if (win) {
            bidding.sendWinNotification(price != null ? price.intValue() : 0);
        } else {
            // lossFlag picks between the two lossReason codes.
            bidding.sendLossNotification(MapsKt.mapOf(PairBuilder.of("winPrice", Integer.valueOf(price != null ? price.intValue() : 0)), PairBuilder.of("lossReason", Integer.valueOf(lossFlag ? 10001 : 1)), PairBuilder.of("adnId", Integer.valueOf(2))));
        }
        AppMethodBeat.o(35165);
    }
}
