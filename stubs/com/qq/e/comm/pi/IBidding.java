/*
 * Stand-in for com.qq.e.comm.pi.IBidding, the client-bidding report of Tencent's union ad SDK
 * (GDT), which is not available to this build: what the app tells an ad after a bidding round.
 */
package com.qq.e.comm.pi;

import java.util.Map;

public interface IBidding {
    /** The ad won at the given price (in cents). */
    void sendWinNotification(int price);

    /** The ad lost: winPrice, lossReason and adnId. */
    void sendLossNotification(Map<String, Object> info);
}
