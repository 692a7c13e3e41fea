/*
 * Supplies one shared Subscription that does nothing and reports itself already unsubscribed, and
 * turns an action into a Cancellable through ActionCancellable.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import rx.Subscription;

public final class NoOpProvider {
    /**
     * Built once in the static block; getInstance returns this same object every time.
     */
    public static final NoOpHandle INSTANCE;

    static {
        AppMethodBeat.i(86144);
        INSTANCE = new NoOpHandle();
        AppMethodBeat.o(86144);
    }

    /**
     * Shared handle that always reports unsubscribed; unsubscribe does nothing.
     */
    public static final class NoOpHandle implements Subscription {
        @Override
        public boolean isUnsubscribed() {
            return true;
        }

        @Override
        public void unsubscribe() {
        }
    }

    public static Subscription getInstance() {
        return INSTANCE;
    }

    public static Cancellable wrap(VoidAction pending) {
        AppMethodBeat.i(86133);
        // Despite the local's name, the result is whatever ActionCancellable.create returns for
        // the given action.
        Cancellable empty = ActionCancellable.create(pending);
        AppMethodBeat.o(86133);
        return empty;
    }
}
