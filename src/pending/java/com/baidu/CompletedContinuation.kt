package com.baidu

/**
 * State of a continuation that has completed with [result], keeping the handlers
 * that still have to run if a cancellation arrives afterwards.
 */
data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: oac? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null

) {
    // True once a cancellation cause has been recorded
    fun a(): Boolean = cancelCause != null

    // Invokes cancelHandler and/or onCancellation if present
    fun a(continuation: rac<*>, cause: Throwable) {
        // The cancel handler runs before onCancellation; each runs only if present, both with the
        // same cause.
        cancelHandler?.let { continuation.a(it, cause) }
        onCancellation?.let { continuation.b(it, cause) }
    }
}
