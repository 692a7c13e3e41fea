/*
 * Wraps an Okio Timeout and forwards its deadline and timeout calls to a delegate that can be
 * swapped at any time, so code holding this wrapper keeps one object while the timeout behind it
 * changes. Reads such as hasDeadline and deadlineNanoTime report the delegate's state, and setters
 * change the delegate, not this wrapper's inherited fields.
 */
package com.baidu;

import okio.Timeout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ForwardingTimeout extends Timeout {
    /**
     * Public and mutable; assigning it directly skips the null check that the constructor and
     * setDelegate perform.
     */
    public Timeout delegate;

    public ForwardingTimeout(Timeout timeout) {
        Preconditions4.checkNotNullParameter(timeout, "delegate");
        AppMethodBeat.i(65118);
        this.delegate = timeout;
        AppMethodBeat.o(65118);
    }

    /**
     * Returns this wrapper rather than the delegate, so calls can be chained on the wrapper.
     */
    public final ForwardingTimeout setDelegate(Timeout timeout) {
        AppMethodBeat.i(65079);
        Preconditions4.checkNotNullParameter(timeout, "delegate");
        this.delegate = timeout;
        AppMethodBeat.o(65079);
        return this;
    }

    @Override
    public Timeout clearDeadline() {
        AppMethodBeat.i(65099);
        // The forwarding methods return the delegate's result, which for Okio's Timeout is the
        // delegate itself, not this wrapper.
        Timeout clearDeadline = this.delegate.clearDeadline();
        AppMethodBeat.o(65099);
        return clearDeadline;
    }

    @Override
    public long deadlineNanoTime() {
        AppMethodBeat.i(65094);
        long deadlineNanos = this.delegate.deadlineNanoTime();
        AppMethodBeat.o(65094);
        return deadlineNanos;
    }

    @Override
    public boolean hasDeadline() {
        AppMethodBeat.i(65092);
        boolean hasDeadline = this.delegate.hasDeadline();
        AppMethodBeat.o(65092);
        return hasDeadline;
    }

    @Override
    public void throwIfReached() throws IOException {
        AppMethodBeat.i(65104);
        this.delegate.throwIfReached();
        AppMethodBeat.o(65104);
    }

    public final Timeout getDelegate() {
        return this.delegate;
    }

    @Override
    public Timeout timeout(long j, TimeUnit timeUnit) {
        AppMethodBeat.i(65086);
        Preconditions4.checkNotNullParameter(timeUnit, "unit");
        Timeout timeout = this.delegate.timeout(j, timeUnit);
        AppMethodBeat.o(65086);
        return timeout;
    }

    @Override
    public Timeout deadlineNanoTime(long j) {
        AppMethodBeat.i(65096);
        Timeout deadline = this.delegate.deadlineNanoTime(j);
        AppMethodBeat.o(65096);
        return deadline;
    }

    @Override
    public Timeout clearTimeout() {
        AppMethodBeat.i(65102);
        Timeout clearTimeout = this.delegate.clearTimeout();
        AppMethodBeat.o(65102);
        return clearTimeout;
    }
}
