/*
 * Completion handler that resumes a suspended coroutine with Unit when invoked. invoke casts its
 * argument to Throwable, passes it to handle, and returns Unit.
 */
package com.baidu;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.Result;

public final class CancelResumeHandler extends CompletionHandler {
    public final Continuation<Unit> continuation;

    public CancelResumeHandler(Continuation<? super Unit> continuationImpl) {
        this.continuation = (Continuation<Unit>) continuationImpl;
    }

    @Override
    public void handle(Throwable th) {
        AppMethodBeat.i(58592);
        Continuation<Unit> continuation2 = this.continuation;
        Unit unit = Unit.INSTANCE;
        Result.Companion companion = Result.Companion;
        Result.a(unit);
        // The cause is ignored, so the continuation always resumes normally rather than with the
        // exception.
        continuation2.resumeWith(unit);
        AppMethodBeat.o(58592);
    }

    @Override
    public Object invoke(Object cause) {
        AppMethodBeat.i(58594);
        handle((Throwable) cause);
        Unit unit = Unit.INSTANCE;
        AppMethodBeat.o(58594);
        return unit;
    }
}
