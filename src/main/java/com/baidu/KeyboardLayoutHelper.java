package com.baidu;

/**
 * Remembers the keyboard layout type that the input controller applied last, so that a layout is
 * not applied twice in a row.
 */
public class KeyboardLayoutHelper {
    /** The layout type applied last; -1 before the first one. */
    public int appliedType = -1;

}
