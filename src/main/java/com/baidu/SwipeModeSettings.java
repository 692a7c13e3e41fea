package com.baidu;

/**
 * The mode of the space-bar swipe (1 moves the cursor, 2 switches the keyboard), kept in the
 * default preferences so that a toggle by swipe lasts.
 */
public final class SwipeModeSettings {
    private static final String KEY = "swipe_mode";

    private SwipeModeSettings() {
    }

    /** The current mode; 1 until the user toggles it. */
    public static int getMode() {
        PrefEditor prefs = AppPrefs.defaultLog;
        return prefs == null ? 1 : prefs.getInt(KEY, 1);
    }

    /** Whether the current mode is the given one. */
    public static boolean isMode(int mode) {
        return getMode() == mode;
    }

    /** Stores the mode. */
    public static void setMode(int mode) {
        PrefEditor prefs = AppPrefs.defaultLog;
        if (prefs != null) {
            prefs.putInt(KEY, mode).apply();
        }
    }
}
