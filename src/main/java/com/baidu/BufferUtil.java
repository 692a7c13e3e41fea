package com.baidu;

import java.util.Arrays;

/**
 * Byte-array helpers of the byte transform chain.
 */
public final class BufferUtil {

    private BufferUtil() {
    }

    /** A copy of {@code bytes} with the given length: cut, or padded with zeros. */
    public static byte[] grow(byte[] bytes, int length) {
        return Arrays.copyOf(bytes, length);
    }

    /** Writes all of {@code src} into {@code dst} from {@code offset} on. */
    public static void put(byte[] dst, byte[] src, int offset) {
        System.arraycopy(src, 0, dst, offset, src.length);
    }
}
