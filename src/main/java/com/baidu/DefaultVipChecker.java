package com.baidu;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The member module of a build without the membership service: no one is a member
 * ({@link DefaultMemberState}), so the membership never changes and the listeners are only kept.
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
}
