/*
 * Converts between Kotlin Result values and the plain objects used as coroutine state. A success
 * stays as the value itself or is paired with a handler in CompletedWithCancellation, and a
 * failure becomes a HandledThrowable. unwrapResult reverses this, and two of the paths can rebuild
 * the throwable's stack trace through StackTraceRecovery when DebugFlags allows it and the
 * continuation is a ContinuationStackFrame.
 */
package com.baidu;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.Result;

public final class ResultKt {
    // Bit 0 of the mask means the handler argument was omitted.
    public static Object toResultOrMap$default(Object obj, Function1 function1, int i, Object obj2) {
        AppMethodBeat.i(67541);
        // Example: with i = 1, function1 is dropped, so a successful obj comes back unchanged;
        // with i = 0, the handler is kept.
        Object resultOrMap = toResultOrMap(obj, (i & 1) != 0 ? null : function1);
        AppMethodBeat.o(67541);
        return resultOrMap;
    }

    public static final <T> Object toResultOrMap(Object result, Function1<? super Throwable, UnitValue> onSuccess) {
        Object handledThrowable;
        AppMethodBeat.i(67532);
        Throwable exceptionOrNull = Result.b(result);
        // A null from Result.b marks success, and only then can the handler be attached.
        if (exceptionOrNull == null) {
            handledThrowable = onSuccess != null ? new CompletedWithCancellation(result, onSuccess) : result;
        } else {
            // The failure is wrapped whether or not a handler was given.
            handledThrowable = new HandledThrowable(exceptionOrNull, false, 2, null);
        }
        AppMethodBeat.o(67532);
        return handledThrowable;
    }

    public static final <T> Object toResultWithTrace(Object result, CancellableContinuation<?> continuation) {
        Object handledThrowable;
        AppMethodBeat.i(67552);
        Throwable exceptionOrNull = Result.b(result);
        handledThrowable = exceptionOrNull != null
                ? new HandledThrowable(DebugFlags.isStackTraceRecoveryEnabled() && continuation instanceof ContinuationStackFrame
                        ? StackTraceRecovery.recover(exceptionOrNull, (ContinuationStackFrame) continuation)
                        : exceptionOrNull, false, 2, null)
                : result;
        AppMethodBeat.o(67552);
        return handledThrowable;
    }

    public static final <T> Object unwrapResult(Object result, Continuation<? super T> continuation) {
        Object handledThrowable;
        AppMethodBeat.i(67562);
        // Only a HandledThrowable is turned back into a failure value. Anything else, including a
        // CompletedWithCancellation, is returned as it stands.
        if (result instanceof HandledThrowable) {
            Result.Companion companion = Result.Companion;
            Throwable exception = ((HandledThrowable) result).exception;
            if (DebugFlags.isStackTraceRecoveryEnabled() && (continuation instanceof ContinuationStackFrame)) {
                exception = StackTraceRecovery.recover(exception, (ContinuationStackFrame) continuation);
            }
            handledThrowable = ResultsKt.failure(exception);
            Result.a(handledThrowable);
        } else {
            Result.Companion companion2 = Result.Companion;
            Result.a(result);
            handledThrowable = result;
        }
        AppMethodBeat.o(67562);
        return handledThrowable;
    }
}
