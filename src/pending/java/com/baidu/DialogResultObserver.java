package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.Result;

/**
 * Turns the first emitted value into a coroutine resume.
 */
public final class DialogResultObserver<T> implements ThrowingConsumer {
    public final SuspendContinuation<HandleResult> continuation;

    public DialogResultObserver(SuspendContinuation<? super HandleResult> continuation) {
        this.continuation = (SuspendContinuation<HandleResult>) continuation;
    }

    public final void resume(Boolean bool) {
        AppMethodBeat.i(141075);
        SuspendContinuation<HandleResult> continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        // The emitted Boolean is ignored. The continuation always resumes with a null result.
        continuation.resumeWith(Result.a(null));
        AppMethodBeat.o(141075);
    }

    @Override
    public void accept(Object obj) {
        AppMethodBeat.i(141076);
        resume((Boolean) obj);
        AppMethodBeat.o(141076);
    }
}
