package com.baidu;

/**
 * Applies the user's font size level to the candidate text size: the size read from the style is
 * scaled by the level's factor (1.0 at the default level).
 */
public final class FontSizeAdjuster {
    /** Preference key of the font scale, stored as a factor. */
    static final String KEY_SCALE = "cand_font_scale";

    private static final FontSizeAdjuster INSTANCE = new FontSizeAdjuster();

    private FontSizeAdjuster() {
    }

    public static FontSizeAdjuster getInstance() {
        return INSTANCE;
    }

    /** The text size scaled by the user's factor, rounded; e.g. 40 with 1.2 gives 48. */
    public short adjust(short textSize) {
        PrefEditor prefs = AppPrefs.defaultLog;
        float scale = prefs != null ? prefs.getFloat(KEY_SCALE, 1.0f) : 1.0f;
        if (scale <= 0f) {
            return textSize;
        }
        return (short) Math.round(textSize * scale);
    }
}
