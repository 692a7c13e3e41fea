/*
 * Stand-in for com.bykv.vk.openvk.TTClientBidding of the Pangle (CSJ) ad SDK, which is not
 * available: the client-side bidding report an ad object takes. Only the members the app calls.
 */
package com.bykv.vk.openvk;

/**
 * An ad that can be told how the client-side auction ended.
 */
public interface TTClientBidding {

    /** The ad won the auction at the given price (may be null). */
    void win(Double auctionBidToWin);

    /** The ad lost the auction: price, loss reason code and the winning bidder's name (may be null). */
    void loss(Double auctionPrice, String lossReason, String winBidder);
}
