/*
 * Offers fail-fast checks: checkNotNull returns its argument unchanged or throws a message-less
 * NullPointerException, and checkArgument throws IllegalArgumentException when the condition is
 * false.
 */
package com.baidu;

public final class Preconditions5 {
    public static <T> T checkNotNull(T reference) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException();
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
