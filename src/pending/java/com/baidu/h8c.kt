/*
 * Inclusive Int range with step 1 built on f8c, where a() is the start and b() the end; all empty
 * ranges are equal and hash to -1.
 */
package com.baidu

public class h8c(start: Int, endInclusive: Int) : f8c(start, endInclusive, 1), e8c<Int> {
    override fun d(): Int = b()

    override fun e(): Int = a()

    override fun isEmpty(): Boolean = a() > b()

    override fun equals(other: Any?): Boolean =
        other is h8c && (isEmpty() && other.isEmpty() || a() == other.a() && b() == other.b())

    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * a() + b()

    override fun toString(): String = "${a()}..${b()}"

    companion object {
        /** Empty range: start is greater than end. */
        private val f: h8c = h8c(1, 0)

        public fun a(): h8c = f
    }
}
