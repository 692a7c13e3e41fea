/*
 * Pairs a throwable with a handled flag that at most one caller can claim, through an atomic
 * compare-and-set.
 */
package com.baidu

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class HandledThrowable(val exception: Throwable, handled: Boolean = false) {

    @Volatile
    private var _handled: Int = if (handled) 1 else 0

    val isHandled: Boolean
        get() = _handled != 0

    /**
     * Returns true only for the first claim, and false once the flag is set, including when the
     * object was constructed as handled.
     */
    fun markHandled(): Boolean = HANDLED_UPDATER.compareAndSet(this, 0, 1)

    override fun toString(): String =
        "${this::class.java.simpleName}@${Integer.toHexString(System.identityHashCode(this))}[$exception]"

    companion object {

        private val HANDLED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(
            HandledThrowable::class.java,
            HandledThrowable::_handled.name
        )
    }
}
