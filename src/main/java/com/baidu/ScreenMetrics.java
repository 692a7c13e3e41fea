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

    /**
     * The handwriting mode (0 to 3) that a settings backup stores for one orientation: the mode
     * saved here for it (portrait for key 45, landscape for key 46) when one was saved and is in
     * range, else the given preference value. Without NEON the caller's forced value stays.
     */
    public static byte toAlphaLevel(byte mode, boolean portrait) {
        PrefEditor prefs = AppPrefs.defaultLog;
        String key = portrait ? KEY_PORTRAIT_HW_MODE : KEY_LANDSCAPE_HW_MODE;
        if (prefs == null || !DeviceRomInfo.hasNeon() || !prefs.contains(key)) {
            return mode;
        }
        int saved = prefs.getInt(key, mode);
        return saved >= 0 && saved <= 3 ? (byte) saved : mode;
    }
}
