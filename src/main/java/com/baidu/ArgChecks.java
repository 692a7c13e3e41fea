/*
 * Static argument guards that each throw with a message naming the bad input: a null part of a map
 * entry, a negative value, a second remove() without next(), or a null parameter.
 */
package com.baidu;

import com.google.common.base.Preconditions;

public final class ArgChecks {
    /**
     * The key is checked first, so an entry whose key and value are both null is reported as a
     * null key.
     */
    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /**
     * Returns the value unchanged so the check can be used inline; zero passes.
     */
    public static int checkNonNegative(int value, String name) {
        if (value >= 0) {
            return value;
        }
        throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
    }

    /**
     * Fails through Preconditions.checkState when remove() follows remove() without a next().
     */
    public static void checkCanRemove(boolean canRemove) {
        Preconditions.checkState(canRemove, "no calls to next() since the last call to remove()");
    }

    /** Throws a NullPointerException naming the parameter when the value is null. */
    public static void checkParameterIsNotNull(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }
}
