package com.baidu;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A Cancellable that runs a VoidAction when it is cancelled. The action runs at most once, on the
 * first cancel; after that isCancelled reports true.
 */
public final class ActionCancellable implements Cancellable {
    /** Empty action stored once cancelled, so later calls find nothing to run. */
    private static final VoidAction DONE = () -> { };

    private final AtomicReference<VoidAction> action;

    private ActionCancellable(VoidAction action) {
        this.action = new AtomicReference<>(action);
    }

    /**
     * Wraps the action; a null action gives a handle that only records cancellation.
     */
    public static Cancellable create(VoidAction action) {
        return new ActionCancellable(action != null ? action : () -> { });
    }

    @Override
    public boolean isCancelled() {
        return action.get() == DONE;
    }

    @Override
    public void cancel() {
        VoidAction pending = action.getAndSet(DONE);
        if (pending != DONE) {
            pending.call();
        }
    }
}
