package com.baidu;

/**
 * Whether the app was installed fresh or came from a version before 9.6.0.2 (ImeConfig sets it
 * on every start, after its version check); the parts that still behave the old way for those
 * users read it.
 */
public final class LegacyVersionFlag {
    private static volatile boolean legacy;

    private LegacyVersionFlag() {
    }

    public static void set(boolean value) {
        legacy = value;
    }

    public static boolean isSet() {
        return legacy;
    }
}
