/*
 * Holds a shared joiner that separates items with ", " and prints nulls as "null", and creates
 * StringBuilders presized at eight characters per element, capped at 2^30 (10 elements give
 * capacity 80).
 */
package com.baidu;

import com.google.common.base.Joiner;

public final class JoinerHelper {
    public static final Joiner COMMA_JOINER = Joiner.on(", ").useForNull("null");

    public static StringBuilder newSizedStringBuilder(int expectedSize) {
        ArgChecks.checkNonNegative(expectedSize, "size");
        // Multiplying in long keeps a large size from overflowing int before the cap is applied.
        return new StringBuilder((int) Math.min(((long) expectedSize) * 8, 1073741824L));
    }
}
