package com.baidu;

/**
 * The member module as the shop's pages use it: the user's membership, and the listeners that
 * hear when it changes.
 */
public interface FeedbackVipChecker {
    void addListener(FloatingKeyboardMarker listener);

    void removeListener(FloatingKeyboardMarker listener);

    MemberInfoProvider getMemberInfo();

    /** Asks the member service for the user's membership again; [done] runs once it is known. */
    default void updateVipInfo(Runnable done) {
        done.run();
    }
}
