/*
 * A cancellation result that wraps a throwable and a handled flag. It adds a one-shot resumed flag
 * that tryResume claims atomically.
 */
package com.baidu;

import kotlin.coroutines.Continuation;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumedCancellation extends HandledThrowable {

    public static final AtomicIntegerFieldUpdater RESUMED_UPDATER;

    public volatile int _resumed;

    static {
        AppMethodBeat.i(67841);
        RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ResumedCancellation.class, "_resumed");
        AppMethodBeat.o(67841);
    }

    public ResumedCancellation(Continuation<?> continuation, Throwable exception, boolean handled) {
        // A null exception is replaced by a CancellationException naming the continuation, so the
        // stored cause is never null.
        super(exception == null ? new CancellationException("Continuation " + continuation + " was cancelled normally") : exception, handled);
        AppMethodBeat.i(67835);
        _resumed = 0;
        AppMethodBeat.o(67835);
    }

    // Returns true for the first call
    public final boolean tryResume() {
        AppMethodBeat.i(67839);
        // The compareAndSet from 0 to 1 on the volatile field is atomic, so concurrent callers
        // cannot both get true.
        boolean resumed = RESUMED_UPDATER.compareAndSet(this, 0, 1);
        AppMethodBeat.o(67839);
        return resumed;
    }
}
