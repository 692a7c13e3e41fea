/*
 * A continuation that lets a suspending call decide, without locks, whether its result arrived
 * before it had to suspend. The result field moves from UNDECIDED to the stored result if
 * resumeWith runs first, or to COROUTINE_SUSPENDED if getOrThrow runs first. In the second case
 * resumeWith later sets RESUMED and forwards the result to the delegate.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.baidu

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.CoroutineSingletons.RESUMED
import kotlin.coroutines.intrinsics.CoroutineSingletons.UNDECIDED

class SafeContinuation<in T> constructor(
    private val delegate: Continuation<T>,
    initialResult: Any?
) : Continuation<T>, CoroutineStackFrame {

    /**
     * Starts as UNDECIDED, so either resumeWith or getOrThrow can win the first compare-and-set.
     */
    public constructor(delegate: Continuation<T>) : this(delegate, UNDECIDED)

    @Volatile
    private var result: Any? = initialResult


    public override val callerFrame: CoroutineStackFrame? get() = delegate as? CoroutineStackFrame

    public override fun getStackTraceElement(): StackTraceElement? = null

    public override val context: CoroutineContext
        get() = delegate.context

    public override fun resumeWith(result: Result<T>) {
        while (true) { // lock-free loop on result
            val cur = this.result // atomic read
            when {
                // This compare-and-set can lose to getOrThrow, and the loop then rereads and takes
                // the suspended branch. A second resume finds a value or RESUMED and throws.
                cur === UNDECIDED -> if (resultUpdater.compareAndSet(this, UNDECIDED, result.value)) return
                cur === COROUTINE_SUSPENDED -> if (resultUpdater.compareAndSet(this, COROUTINE_SUSPENDED, RESUMED)) {
                    delegate.resumeWith(result)
                    return
                }
                else -> throw IllegalStateException("Already resumed")
            }
        }
    }

    public fun getOrThrow(): Any? {
        var result = this.result // atomic read
        if (result === UNDECIDED) {
            if (resultUpdater.compareAndSet(this, UNDECIDED, COROUTINE_SUSPENDED)) return COROUTINE_SUSPENDED
            // Only resumeWith could have replaced UNDECIDED here, so the reread returns its stored
            // result.
            result = this.result // reread volatile var
        }
        return when {
            result === RESUMED -> COROUTINE_SUSPENDED // already called continuation, indicate SUSPENDED_MARKER
            result is Result.Failure -> throw result.exception
            else -> result // either SUSPENDED or data
        }
    }

    public override fun toString(): String = "SafeContinuation for $delegate"

    private companion object {
        /**
         * The updater finds the field by the name "result", so renaming that field makes
         * newUpdater fail when the class loads.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        private val resultUpdater = AtomicReferenceFieldUpdater.newUpdater<SafeContinuation<*>, Any?>(
            SafeContinuation::class.java, Any::class.java as Class<Any?>, "result")
    }
}
