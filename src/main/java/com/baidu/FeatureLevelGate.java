/*
 * Static level gate: isWithinLevel(i) needs 0 < i <= level, so with level 3 a value of 2 passes
 * and 4 fails; isSupported accepts every value.
 */
package com.baidu;

public class FeatureLevelGate {
    public static int level = 3;

    public static int getLevel() {
        return level;
    }

    public static boolean isSupported(int i) {
        return true;
    }

    public static boolean isWithinLevel(int i) {
        return i > 0 && level >= i;
    }
}
