package com.baidu;

/**
 * The paid-feature module: its switches as the candidate bar and the toolbar read them, and the
 * per-emoji flags it keeps. The payment result comes back through an {@link AlipayCallbackListener}.
 */
public interface VipFeature {
    /** Told of the result of an Alipay payment; every method is optional. */
    interface AlipayCallbackListener {
    }

    /** One switch of the module. */
    interface Switch {
        boolean isCandMode();
    }

    /** The switches of the toolbar popup. */
    Switch getConfig();

    /** The switches of the soft popup. */
    Switch getFeatureFlags();

    /** Sets a flag on the entry that starts with the given character. */
    void applyFlag(char first, int flag);
}
