/*
 * Wraps a Channel2 in a coroutine so the channel and the coroutine are cancelled together.
 * Sending, receiving, closing, close callbacks and iteration are all forwarded unchanged to the
 * delegate. Cancelling cancels the delegate first and then the coroutine itself. The delegate is
 * fixed at construction and exposed through getDelegate, and the two flags go to
 * AbstractCoroutine.
 */
package com.baidu;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.JobCancellationException;

public class DelegatingChannel<E> extends AbstractCoroutine<Unit> implements Channel2<E> {
    public final Channel2<E> delegate;

    public DelegatingChannel(CoroutineContext coroutineContext, Channel2<E> channel2, boolean z, boolean z2) {
        super(coroutineContext, z, z2);
        this.delegate = channel2;
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        AppMethodBeat.i(55593);
        // Returning early when already cancelled keeps a repeated cancel from reaching the
        // delegate again. This path still calls AppMethodBeat.o, so the i call above stays
        // matched.
        if (isCancelled()) {
            AppMethodBeat.o(55593);
            return;
        }
        // A null argument is replaced by a JobCancellationException carrying this job's
        // cancellation message and this job, so cancelInternal always receives a non-null cause.
        cancelInternal(cancellationException == null ? new JobCancellationException(JobSupport.cancellationExceptionMessage((JobSupport) this), null, this) : cancellationException);
        AppMethodBeat.o(55593);
    }

    @Override
    public void cancelInternal(Throwable th) {
        AppMethodBeat.i(55597);
        // The throwable is converted to a CancellationException once, and that same instance goes
        // to both the delegate and cancelCoroutine, so both report one cause.
        CancellationException exception = JobSupport.toCancellationException(this, th, null, 1, null);
        this.delegate.cancel(exception);
        cancelCoroutine(exception);
        AppMethodBeat.o(55597);
    }

    public final Channel2<E> getDelegate() {
        return this.delegate;
    }

    @Override
    public Object send(E e) {
        AppMethodBeat.i(55539);
        Object result = this.delegate.send(e);
        AppMethodBeat.o(55539);
        return result;
    }

    @Override
    public Object sendSuspend(E e, Continuation<? super Unit> continuation2) {
        AppMethodBeat.i(55559);
        Object result = this.delegate.sendSuspend(e, continuation2);
        AppMethodBeat.o(55559);
        return result;
    }

    @Override
    public boolean isClosedForSend() {
        AppMethodBeat.i(55518);
        boolean closed = this.delegate.isClosedForSend();
        AppMethodBeat.o(55518);
        return closed;
    }

    @Override
    public boolean close(Throwable th) {
        AppMethodBeat.i(55527);
        boolean closed = this.delegate.close(th);
        AppMethodBeat.o(55527);
        return closed;
    }

    @Override
    public Object receive(Continuation<? super ChannelResult<? extends E>> continuation2) {
        AppMethodBeat.i(55556);
        Object result = this.delegate.receive(continuation2);
        // The result of getCoroutineSuspended is discarded, and the delegate's return value is
        // passed back unchanged.
        CoroutineIntrinsicsKt.getCoroutineSuspended();
        AppMethodBeat.o(55556);
        return result;
    }

    @Override
    public void invokeOnClose(Function1<? super Throwable, Unit> function1) {
        AppMethodBeat.i(55514);
        this.delegate.invokeOnClose(function1);
        AppMethodBeat.o(55514);
    }

    @Override
    public Awaitable<ChannelResult<E>> iterator() {
        AppMethodBeat.i(55546);
        Awaitable<ChannelResult<E>> awaitable = this.delegate.iterator();
        AppMethodBeat.o(55546);
        return awaitable;
    }
}
