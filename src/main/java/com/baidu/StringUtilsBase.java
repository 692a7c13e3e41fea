package com.baidu;

/**
 * Character helpers for parsing numbers in a radix.
 */
public class StringUtilsBase {

    /** Gives radix back when it is between 2 and 36; throws IllegalArgumentException otherwise. */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range "
                    + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }

    /** The value of the digit ch in radix, or -1 when ch is no digit of it. */
    public static int digitOf(char ch, int radix) {
        return Character.digit(ch, radix);
    }
}
