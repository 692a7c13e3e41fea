@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")

package com.baidu

import com.baidu.flywheel.trace.core.AppMethodBeat
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

/**
 * Runs [block] directly on [coroutine] and returns its final value,
 * or [COROUTINE_SUSPENDED] while it has not completed yet.
 */
fun <T, R> invokeAndResolve(
    coroutine: ScopeCoroutine<in T>,
    receiver: R,
    block: suspend R.() -> T
): Any? {
    // Every exit, including the throw, must call AppMethodBeat.o with this same id.
    AppMethodBeat.i(48624);
    val value = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, coroutine)
    } catch (e: Throwable) {
        // Wrapped rather than rethrown, so makeCompletingOnce records the failure as the coroutine's
        // final state first.
        CompletedExceptionally(e)
    }
    if (value === COROUTINE_SUSPENDED) {
        val suspended = COROUTINE_SUSPENDED
        AppMethodBeat.o(48624)
        return suspended
    }

    val outcome = coroutine.makeCompletingOnce(value)
    val result = when {
        // Completed, but children are still running: report suspension so the caller waits.
        outcome === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        outcome is CompletedExceptionally -> {
            var exception = outcome.cause
            val caller = coroutine.uCont

            // Stack recovery happens only when enabled and the caller is a stack frame.
            if (RECOVER_STACK_TRACES && caller is CoroutineStackFrame) {
                exception = recoverStackTrace(exception, caller)
            }

            AppMethodBeat.o(48624)
            throw exception
        }
        else -> {
            outcome.unboxState()
        }
    }
    AppMethodBeat.o(48624)
    return result
}

/**
 * Runs the block with [receiver] in the current call frame and resumes [completion]
 * with its result, unless it suspended.
 */
fun <R, T> (suspend R.() -> T).startCoroutine(
    receiver: R,
    completion: Continuation<T>
) {
    AppMethodBeat.i(48504);
    // Notified before the block runs, even if the block then throws.
    probeCoroutineCreated(completion)
    val value = try {
        (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, completion)
    } catch (e: Throwable) {
        // A synchronous throw is delivered to completion, not to the caller.
        completion.resumeWith(Result.failure(e))
        AppMethodBeat.o(48504);
        return
    }
    // A suspended block resumes completion itself later; resuming here too would resume it twice.
    if (value !== COROUTINE_SUSPENDED) {
        completion.resumeWith(Result.success(value as T))
    }
    AppMethodBeat.o(48504);
}

/**
 * Runs the block in the current call frame and resumes [completion]
 * with its result, unless it suspended.
 */
fun <T> (suspend () -> T).startCoroutine(
    completion: Continuation<T>
) {
    AppMethodBeat.i(48487);
    probeCoroutineCreated(completion)
    val value = try {
        (this as Function1<Continuation<T>, Any?>).invoke(completion)
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        AppMethodBeat.o(48487);
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        completion.resumeWith(Result.success(value as T))
    }
    AppMethodBeat.o(48487);
}

/**
 * Like [startCoroutine], but installs the thread context of [completion]
 * while the block runs.
 */
fun <R, T> (suspend R.() -> T).startCoroutineWithThreadContext(
    receiver: R,
    completion: Continuation<T>
) {
    AppMethodBeat.i(48563);
    probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // Restored on both the normal and the throwing path, always before completion is resumed.
        val oldState = updateThreadContext(context, null)
        val invoked = try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, completion)
        } catch (e: Throwable) {
            restoreThreadContext(context, oldState)
            throw e
        }
        restoreThreadContext(context, oldState)
        invoked
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        AppMethodBeat.o(48563);
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        completion.resumeWith(Result.success(value as T))
    }
    AppMethodBeat.o(48563);
}
