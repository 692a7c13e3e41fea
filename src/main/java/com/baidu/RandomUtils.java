package com.baidu;

import java.util.Random;

/**
 * Random whole numbers for counts that only need to look plausible.
 */
public final class RandomUtils {
    private static final Random RANDOM = new Random();

    private RandomUtils() {
    }

    /** A number from min up to, but not including, max. */
    public static int randomInRange(int min, int max) {
        return min + RANDOM.nextInt(max - min);
    }

    /** A number from 0 up to, but not including, bound. */
    public static int randomBelow(int bound) {
        return RANDOM.nextInt(bound);
    }
}
