package com.baidu;

/**
 * Switches of the input handling that several handlers read: whether an empty field shows an
 * input hint (the cached type or theme name) in the standard modes.
 */
public final class InputFlags {
    /** An empty field in a standard mode shows the input hint; set from the cloud switches. */
    public static volatile boolean emptyInputEnabled;

    private InputFlags() {
    }
}
