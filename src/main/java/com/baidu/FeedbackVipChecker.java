package com.baidu;

import java.util.List;

/**
 * The member module as the shop's pages use it: the user's membership, the listeners that
 * hear when it changes, and whether the signed-in user may have the returning-member offer.
 */
public interface FeedbackVipChecker {
    void addListener(FloatingKeyboardMarker listener);

    void removeListener(FloatingKeyboardMarker listener);

    MemberInfoProvider getMemberInfo();

    /** Asks the member service for the user's membership again; [done] runs once it is known. */
    default void updateVipInfo(Runnable done) {
        done.run();
    }

    /**
     * Whether a membership among the products expires, or expired, within the given day bounds.
     */
    boolean check(List<Integer> productIds, int expireWithinXDays, int expireWithinYDays,
                  int expiredForXDays, int expiredForYDays);
}
