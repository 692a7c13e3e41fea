package com.baidu;

/**
 * How the candidate bar slides: the layout mode (0 fixed, 1 paged, 2 sliding with the mini map)
 * and whether the bar may scroll at all (the user's scroll setting).
 */
public final class SlidingLayoutManager {
    /** Preference key of the sliding mode. */
    static final String KEY_MODE = "cand_sliding_mode";

    private static final SlidingLayoutManager INSTANCE = new SlidingLayoutManager();

    private SlidingLayoutManager() {
    }

    public static SlidingLayoutManager getInstance() {
        return INSTANCE;
    }

    /** The sliding mode kept in the preferences; 0 before any was stored. */
    public int getMode() {
        PrefEditor prefs = AppPrefs.defaultLog;
        return prefs != null ? prefs.getInt(KEY_MODE, 0) : 0;
    }

    /** Whether the candidate bar scrolls (and animates a pending scroll). */
    public boolean isScrollEnabled() {
        return SettingsManager2.getInstance().isScrollEnabled();
    }
}
