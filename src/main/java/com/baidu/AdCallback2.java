package com.baidu;

import java.util.List;

/**
 * Hears one ad request run by a strategy: each source's load and result, then the outcome: the
 * winner with the losers, every source failed, or the time ran out with no winner.
 */
public interface AdCallback2 {

    /** A source starts loading: its source code, the ad kind and the slot code. */
    default void onLoadStart(int sourceType, int adType, String codeId) {
    }

    /** A source's result came, shown or failed; timedOut when it came after the strategy's time. */
    void onAdLoaded(AdBaseWrapper result, boolean timedOut);

    /** The request's winner, with the other results; timedOut when decided at the time limit. */
    void onBidResult(AdBaseWrapper winner, List<? extends AdBaseWrapper> losers, boolean timedOut);

    /** The winner's source failed after the winner was announced. */
    default void onLoadFailedAfterSuccess(AdBaseWrapper winner, String msg) {
    }

    /** A source reported an error: its error code, its source code and the message. */
    default void onAdFailed(int errorCode, int sourceType, String msg) {
    }

    /** Every source failed, or there was nothing to load. */
    void onAllFailed();

    /** The time ran out before any source gave an ad. */
    void onAllTimeout();
}
