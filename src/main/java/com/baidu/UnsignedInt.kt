package com.baidu

@JvmInline
value class UnsignedInt(
    val value: Int
) : Comparable<UnsignedInt> {
    /**
     * Compares the raw bits as unsigned, so negative values sort above all non-negative ones.
     */
    override fun compareTo(other: UnsignedInt): Int =
        Integer.compareUnsigned(value, other.value)

    override fun toString(): String {
        // Masking to the low 32 bits prints the unsigned value, e.g. -1 prints 4294967295.
        return (value.toLong() and 0xFFFFFFFFL).toString()
    }
}
