package com.baidu;

/**
 * Keeps the handwriting mode that the user chose for each orientation (the in-memory values live
 * in ImeSettings2; these are the saved copies read back at start).
 */
public final class ScreenMetrics {

    public static final String KEY_PORTRAIT_HW_MODE = "pref_key_hw_mode_portrait";
    public static final String KEY_LANDSCAPE_HW_MODE = "pref_key_hw_mode_landscape";

    private ScreenMetrics() {
    }

    public static void savePortraitMode(int mode) {
        save(KEY_PORTRAIT_HW_MODE, mode);
    }

    public static void saveLandscapeMode(int mode) {
        save(KEY_LANDSCAPE_HW_MODE, mode);
    }

    private static void save(String key, int mode) {
        PrefEditor prefs = AppPrefs.defaultLog;
        if (prefs == null) {
            return;
        }
        prefs.putInt(key, mode);
        prefs.apply();
    }
}
