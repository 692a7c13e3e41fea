package com.baidu

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the wrapped continuation with the first value only; later resumes are ignored (a plain
 * continuation throws when resumed twice), e.g. when two buttons of a dialog answer.
 */
class OnceResumeContinuation<T>(private val continuation: Continuation<T>) {
    private var resumed = false

    fun resume(value: T) {
        synchronized(this) {
            if (resumed) return
            resumed = true
        }
        continuation.resume(value)
    }
}
