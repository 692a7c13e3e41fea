/*
 * Handles a job's completion for a select clause: when invoked with a Throwable, it asks the
 * owning job, through selectAwaitCompletion, to resume the select with the stored block unless the
 * select has already completed.
 */
package com.baidu;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ContinuationHandler<T, R> extends JobNode {
    public final SelectInstance<R> continuation;
    public final BinaryCallback<T, Continuation<? super R>, Object> block;

    /**
     * Unchecked casts widen the wildcard types so both fields can be passed straight to
     * selectAwaitCompletion.
     */
    public ContinuationHandler(SelectInstance<? super R> continuation, BinaryCallback<? super T, ? super Continuation<? super R>, ? extends Object> block) {
        this.continuation = (SelectInstance<R>) continuation;
        this.block = (BinaryCallback<T, Continuation<? super R>, Object>) (BinaryCallback) block;
    }

    @Override
    public Object invoke(Object th) {
        AppMethodBeat.i(62362);
        onFailure((Throwable) th);
        Unit unit = Unit.INSTANCE;
        AppMethodBeat.o(62362);
        return unit;
    }

    @Override
    public void onFailure(Throwable th) {
        AppMethodBeat.i(62358);
        // selectAwaitCompletion is reached only when the continuation is not yet completed. Otherwise
        // the call does nothing.
        if (!this.continuation.isCompleted()) {
            getJob().selectAwaitCompletion(this.continuation, this.block);
        }
        AppMethodBeat.o(62358);
    }
}
