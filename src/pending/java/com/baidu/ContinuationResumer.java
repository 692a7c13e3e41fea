/*
 * Resumes a waiting continuation when a job completes, taking the outcome from the job's own
 * state, not from the throwable passed in. An exceptional state resumes it with a failure; any
 * other state resumes it with the unboxed value.
 */
package com.baidu;

import kotlin.coroutines.Continuation;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.Result;

public final class ContinuationResumer<T> extends CompletionHandler {
    public final Continuation3<T> continuation;

    public ContinuationResumer(Continuation3<? super T> continuation) {
        this.continuation = (Continuation3<T>) continuation;
    }

    @Override
    public void onCompletion(Throwable th) {
        AppMethodBeat.i(67860);
        Object p = getJob().getState();

        if (DebugFlags.assertionsEnabled()) {
            // With assertions on, a state still marked incomplete throws here, so this handler
            // must run only after the job has finished.
            if (!(!(p instanceof IncompleteState))) {
                AssertionError error = new AssertionError();
                AppMethodBeat.o(67860);
                throw error;
            }
        }

        if (p instanceof HandledThrowable) {
            Continuation<T> continuation2 = continuation;
            Throwable e = ((HandledThrowable) p).exception;
            Result.Companion companion = Result.Companion;
            Object failure = ResultsKt.createFailure(e);
            Result.a(failure);
            continuation2.resumeWith(failure);
            AppMethodBeat.o(67860);
            return;
        }

        Continuation<T> continuation2 = continuation;
        Object v = ResultHolder2.unboxState(p);
        Result.Companion companion = Result.Companion;
        Result.a(v);
        continuation2.resumeWith(v);
        AppMethodBeat.o(67860);
    }

    @Override
    public Object invoke(Object th) {
        AppMethodBeat.i(67862);
        // The argument is cast to Throwable, so callers must pass a Throwable or null. Unit is
        // returned to satisfy the function-style invoke.
        onCompletion((Throwable) th);
        UnitValue unit = UnitValue.INSTANCE;
        AppMethodBeat.o(67862);
        return unit;
    }
}
