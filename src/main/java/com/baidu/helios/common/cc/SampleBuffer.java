package com.baidu.helios.common.cc;

/**
 * The values a decoder gives back for one sample, in the order it produced them.
 */
public final class SampleBuffer {
    public final long[] values;

    private SampleBuffer(long[] values) {
        this.values = values;
    }

    /** Wraps the given values; the array is kept as is, not copied. */
    public static SampleBuffer of(long[] values) {
        return new SampleBuffer(values);
    }
}
