/*
 * Wraps a channel operation's outcome in one value: the bare payload for success, one shared
 * Failure instance for failure, or a Closed holding an optional cause, which callers read through
 * getOrThrow or exceptionOrNull.
 */
package com.baidu

@JvmInline
value class ChannelResult<out T>(val value: Any?) {
    val isClosed: Boolean
        get() = value is Closed

    @Suppress("UNCHECKED_CAST")
    fun getOrThrow(): T {
        // Anything that is not a Failure counts as the success payload, including null.
        if (value !is Failure) return value as T
        // Only a Closed with a cause rethrows it; plain failures and causeless closes fall through
        // to error, which throws IllegalStateException.
        if (value is Closed && value.cause != null) throw value.cause
        error("Trying to call 'getOrThrow' on a failed channel result: $value")
    }

    fun exceptionOrNull(): Throwable? = when (value) {
        is Closed -> value.cause
        else -> null
    }

    override fun toString(): String = when (value) {
        is Closed -> value.toString()
        else -> "Value($value)"
    }

    companion object {
        private val failed = Failure()

        fun <T> success(value: T): ChannelResult<T> =
            ChannelResult<T>(value)

        fun <T> failure(): ChannelResult<T> =
            ChannelResult<T>(failed)

        fun <T> closed(cause: Throwable?): ChannelResult<T> =
            ChannelResult<T>(Closed(cause))
    }

    open class Failure {
        override fun toString(): String = "Failed"
    }

    class Closed(@JvmField val cause: Throwable?) : Failure() {
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
        override fun hashCode(): Int = cause.hashCode()
        override fun toString(): String = "Closed($cause)"
    }
}
