@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.baidu

import kotlinx.coroutines.CancelHandler
import kotlinx.coroutines.CancellableContinuationImpl

/**
 * State of a continuation that has completed with [result], keeping the handlers
 * that still have to run if a cancellation arrives afterwards.
 */
data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null

) {
    // True once a cancellation cause has been recorded
    fun a(): Boolean = cancelCause != null

    // Invokes cancelHandler and/or onCancellation if present
    fun a(continuation: CancellableContinuationImpl<*>, cause: Throwable) {
        // The cancel handler runs before onCancellation; each runs only if present, both with the
        // same cause.
        cancelHandler?.let { continuation.callCancelHandler(it, cause) }
        onCancellation?.let { continuation.callOnCancellation(it, cause) }
    }
}
