package com.baidu;

/**
 * Whether the user has chosen a skin (from the skin lists or the custom skin screen) since the
 * flag was last cleared; screens that show the applied skin read it to refresh.
 */
public final class SkinSelectionTracker {
    private static volatile boolean active;

    private SkinSelectionTracker() {
    }

    /** Sets or clears the flag. */
    public static void setActive(boolean value) {
        active = value;
    }

    /** Whether a skin was chosen since the flag was cleared. */
    public static boolean isActive() {
        return active;
    }
}
