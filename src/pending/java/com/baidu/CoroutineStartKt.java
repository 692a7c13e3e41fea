/*
 * Starts a suspending block by building a continuation from it through two IntrinsicsKt.a calls
 * and resuming that with Unit via CoroutineResumeUtil. Each of the three entry points catches any
 * Throwable raised while starting. It hands that error to the caller's continuation as a failed
 * Result, so the failure reaches the continuation rather than propagating to the caller.
 */
package com.baidu;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.Result;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineStartKt {
    public static final <T> void startCoroutine(Callback3<? super Continuation<? super T>, ? extends Object> callback3, Continuation<? super T> continuation2) {
        AppMethodBeat.i(48713);
        try {
            CoroutineResumeUtil.resumeCancellable$default(IntrinsicsKt.a(IntrinsicsKt.a(callback3, continuation2)), Unit.INSTANCE, null, 2, null);
            AppMethodBeat.o(48713);
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            continuation2.resumeWith(Result.a(ResultsKt.createFailure(throwable)));
            AppMethodBeat.o(48713);
        }
    }

    /**
     * Default-argument bridge: when mask has the 4 bit set, callback3 is replaced by null before
     * delegating; the trailing parameter is not read.
     */
    public static void startCoroutineWithReceiver$default(BinaryCallback binaryCallback, Object receiver, Continuation continuation2, Callback3 callback3, int mask, Object ignored) {
        AppMethodBeat.i(48727);
        if ((mask & 4) != 0) {
            callback3 = null;
        }
        startCoroutineWithReceiver(binaryCallback, receiver, continuation2, callback3);
        AppMethodBeat.o(48727);
    }

    /**
     * callback3 is passed on to resumeCancellable together with Unit, whereas startCoroutine
     * supplies no callback of its own.
     */
    public static final <R, T> void startCoroutineWithReceiver(BinaryCallback<? super R, ? super Continuation<? super T>, ? extends Object> binaryCallback, R r, Continuation<? super T> continuation2, Callback3<? super Throwable, Unit> callback3) {
        AppMethodBeat.i(48721);
        try {
            CoroutineResumeUtil.resumeCancellable(IntrinsicsKt.a(IntrinsicsKt.a(binaryCallback, r, continuation2)), Unit.INSTANCE, callback3);
            AppMethodBeat.o(48721);
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            continuation2.resumeWith(Result.a(ResultsKt.createFailure(throwable)));
            AppMethodBeat.o(48721);
        }
    }

    /**
     * There is no block to wrap: continuation2 itself goes through IntrinsicsKt.a and is resumed,
     * and failures go to the separate continuation22 rather than to it.
     */
    public static final void startCoroutineDirect(Continuation<? super Unit> continuation2, Continuation<?> continuation22) {
        AppMethodBeat.i(48732);
        try {
            CoroutineResumeUtil.resumeCancellable$default(IntrinsicsKt.a(continuation2), Unit.INSTANCE, null, 2, null);
            AppMethodBeat.o(48732);
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            continuation22.resumeWith(Result.a(ResultsKt.createFailure(throwable)));
            AppMethodBeat.o(48732);
        }
    }
}
