/*
 * Hands out fixed-length byte arrays through static getters: A and D through H return 32 bytes, B
 * and C return 16. Each call allocates a new array, so writes by one caller never reach another.
 */
package com.baidu;

public final class EncodedKeys {
    public static byte[] getKeyBytesA() {
        return new byte[32];
    }

    public static byte[] getKeyBytesB() {
        return new byte[16];
    }

    public static byte[] getKeyBytesC() {
        return new byte[16];
    }

    public static byte[] getKeyBytesD() {
        return new byte[32];
    }

    public static byte[] getKeyBytesE() {
        return new byte[32];
    }

    public static byte[] getKeyBytesF() {
        return new byte[32];
    }

    public static byte[] getKeyBytesG() {
        return new byte[32];
    }

    public static byte[] getKeyBytesH() {
        return new byte[32];
    }
}
