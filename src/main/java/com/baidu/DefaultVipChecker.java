package com.baidu;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The member module of a build without the membership service: no one is a member
 * ({@link DefaultMemberState}), so the membership never changes, the listeners are only kept and
 * no user qualifies for the returning-member offer.
 */
public final class DefaultVipChecker implements FeedbackVipChecker {
    private final CopyOnWriteArrayList<FloatingKeyboardMarker> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void addListener(FloatingKeyboardMarker listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(FloatingKeyboardMarker listener) {
        listeners.remove(listener);
    }

    @Override
    public MemberInfoProvider getMemberInfo() {
        return new DefaultMemberState();
    }

    @Override
    public boolean check(List<Integer> productIds, int expireWithinXDays, int expireWithinYDays,
                         int expiredForXDays, int expiredForYDays) {
        return false;
    }
}
