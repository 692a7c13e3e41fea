package com.baidu;

/**
 * Numbers as bytes, for the binary logs the IME writes.
 */
public final class ByteUtil {
    private ByteUtil() {
    }

    /** The int as four bytes, most significant first. */
    public static byte[] toBytes(int value) {
        return new byte[]{
                (byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value
        };
    }
}
