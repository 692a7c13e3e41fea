/*
 * Makes flow collectors emit values in a given coroutine context without dispatching, and runs a
 * suspending block under a context's thread-local elements on the current thread. undispatchedFlow
 * only delegates to asUndispatchedFlow, and withContextUndispatched brackets the block with
 * updateThreadContext and restoreThreadContext.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com.baidu

import com.baidu.flywheel.trace.core.AppMethodBeat

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.UndispatchedContextCollector
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.internal.updateThreadContext

fun <T> undispatchedFlow(
    flow: FlowCollector<T>,
    context: CoroutineContext
): FlowCollector<T> {
    AppMethodBeat.i(77911);
    val tec = flow.asUndispatchedFlow(context)
    AppMethodBeat.o(77911);
    return tec
}

fun <T> FlowCollector<T>.asUndispatchedFlow(
    context: CoroutineContext
): FlowCollector<T> {
    AppMethodBeat.i(77884);
    // Channel flow collectors are returned as they are, so they are never wrapped twice.
    val tec = if (this is ChannelFlow<*>) {
        this
    } else {
        // Any other collector is wrapped in UndispatchedContextCollector, together with the given
        // context.
        UndispatchedContextCollector(this, context)
    }
    AppMethodBeat.o(77884);
    return tec
}

/**
 * Invokes [block] with [t] in this context without dispatching, restoring the
 * previous thread context state afterwards.
 */
suspend fun <T, V> CoroutineContext.withContextUndispatched(
    t: V,
    oldValue: Any? = threadContextElements(this),
    block: suspend (V) -> T?
): T? =
    suspendCoroutineUninterceptedOrReturn {
        AppMethodBeat.i(77902);
        // updateThreadContext returns the thread's previous state, and the finally block passes it
        // back, so the thread is restored whether the block returns, throws or suspends.
        val saved = updateThreadContext(this, oldValue)
        try {
            val ufc = ContinuationWrapper(it, this)
            // The lambda returns a value or COROUTINE_SUSPENDED. When the block suspends, the
            // caller suspends too, until the block resumes the wrapped continuation.
            block.startCoroutineUninterceptedOrReturn(t, ufc)
        } finally {
            restoreThreadContext(this, saved)
            AppMethodBeat.o(77902);
        }
    }
