package com.baidu;

/**
 * Small sets of flags kept in one byte. Flag n (1 to 8) is bit n - 1.
 */
public final class ByteFlags {
    private ByteFlags() {
    }

    public static byte add(byte flags, byte flag) {
        return (byte) (flags | (1 << (flag - 1)));
    }

    public static boolean contains(byte flags, byte flag) {
        return (flags & (1 << (flag - 1))) != 0;
    }

    public static byte remove(byte flags, byte flag) {
        return (byte) (flags & ~(1 << (flag - 1)));
    }
}
