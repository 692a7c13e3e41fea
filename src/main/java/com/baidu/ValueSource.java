package com.baidu;

/**
 * Supplies a value together with whether it is switched on.
 */
public interface ValueSource<T> {
    /** Whether the value is switched on. */
    boolean isEnabled();

    /** The value; may be null. */
    T getValue();
}
