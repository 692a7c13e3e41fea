package com.baidu;

/**
 * Whether the candidate bar's touch interceptor gets the touches first. On by default; the
 * preference turns it off.
 */
public final class TouchInterceptConfig {
    /** Preference key of the switch. */
    static final String KEY_ENABLED = "cand_touch_intercept";

    private TouchInterceptConfig() {
    }

    public static boolean isEnabled() {
        PrefEditor prefs = AppPrefs.defaultLog;
        return prefs == null || prefs.getBoolean(KEY_ENABLED, true);
    }
}
