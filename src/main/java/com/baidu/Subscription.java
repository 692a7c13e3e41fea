/*
 * Registers one subscriber target with its thread mode, priority and an active flag.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.eventbus.ThreadMode;

public final class Subscription {
    public final Object target;
    public final ThreadMode threadMode;
    public final int priority;
    /**
     * Starts true; volatile, so a change made on one thread is seen by others.
     */
    public volatile boolean active;

    public Subscription(Object target, int priority, ThreadMode threadMode) {
        this.target = target;
        this.priority = priority;
        this.threadMode = threadMode;
        this.active = true;
    }

    @Override
    public boolean equals(Object obj) {
        // Only the target instance counts: subscriptions with a different priority or thread mode
        // but the same target are equal.
        return (obj instanceof Subscription) && this.target == ((Subscription) obj).target;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(32470);
        int hashCode = this.target.hashCode();
        AppMethodBeat.o(32470);
        return hashCode;
    }
}
