/*
 * Declares a scheduler that can resume a coroutine after a delay or run a block on timeout.
 * DelaySupport holds the shared bodies: awaitDelay suspends the caller through
 * scheduleResumeAfterDelay, and scheduleTimeout hands the block to the coroutines library's
 * default delay.
 */
package com.baidu;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.DisposableHandle;

import kotlin.coroutines.Continuation;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

public interface DelayScheduler {

    public final class DelaySupport {
        /**
         * A zero or negative delay returns Unit at once without suspending. Otherwise the result
         * is either COROUTINE_SUSPENDED, which makes the caller suspend until the scheduler
         * resumes the continuation, or Unit if the continuation was already resumed.
         */
        public static Object awaitDelay(DelayScheduler delay, long timeMillis, Continuation<? super UnitValue> completion) {
            AppMethodBeat.i(51313);
            UnitValue unitValue = UnitValue.INSTANCE;
            if (timeMillis <= 0) {
                AppMethodBeat.o(51313);
                return unitValue;
            }
            // initCancellability must run before the continuation is scheduled, so that cancelling
            // the caller's job also cancels the pending resume.
            CancellableContinuationImpl continuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(completion), 1);
            continuation.initCancellability();
            delay.scheduleResumeAfterDelay(timeMillis, continuation);
            Object result = continuation.getResult();
            // The debug probe is notified only when the call actually suspends.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                DebugProbesKt.probeCoroutineSuspended(completion);
            }
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                AppMethodBeat.o(51313);
                return result;
            }
            UnitValue unitValue2 = UnitValue.INSTANCE;
            AppMethodBeat.o(51313);
            return unitValue2;
        }

        public static DisposableHandle scheduleTimeout(DelayScheduler delay, long timeMillis, Runnable block, CoroutineContext context) {
            AppMethodBeat.i(51318);
            // The delay argument is not used here; the block is scheduled on the library's default
            // delay, not on this scheduler.
            DisposableHandle invokeOnTimeout = DefaultExecutorKt.getDefaultDelay().invokeOnTimeout(timeMillis, block, context);
            AppMethodBeat.o(51318);
            return invokeOnTimeout;
        }
    }

    DisposableHandle invokeOnTimeout(long timeMillis, Runnable runnable, CoroutineContext coroutineContext);

    void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super UnitValue> continuation);
}
