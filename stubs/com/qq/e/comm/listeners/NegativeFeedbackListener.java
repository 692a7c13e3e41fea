/*
 * Stand-in for com.qq.e.comm.listeners.NegativeFeedbackListener of Tencent's union ad SDK (GDT),
 * which is not available to this build: told when the user's complaint about an ad was taken.
 */
package com.qq.e.comm.listeners;

public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
