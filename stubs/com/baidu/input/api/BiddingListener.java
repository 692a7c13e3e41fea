/*
 * Stand-in for the mob ad SDK's com.baidu.input.api.BiddingListener (the ad SDK cannot be had):
 * hears whether the SDK took the bidding result that an ad was told.
 */
package com.baidu.input.api;

import java.util.HashMap;

public interface BiddingListener {
    void onBiddingResult(boolean success, String message, HashMap<String, Object> params);
}
