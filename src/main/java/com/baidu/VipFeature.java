package com.baidu;

/**
 * The paid-feature module: its switches as the candidate bar and the toolbar read them, and the
 * per-emoji flags it keeps. The payment result comes back through an {@link AlipayCallbackListener}.
 */
public interface VipFeature {
    /** Told of the result of an Alipay payment; every method is optional. */
    interface AlipayCallbackListener {
    }

    /** The switches of the toolbar popup. */
    CandidateViewContract getConfig();

    /** The switches of the soft popup. */
    CandidateViewContract getFeatureFlags();

    /** Sets a flag on the entry that starts with the given character. */
    void applyFlag(char first, int flag);
}
