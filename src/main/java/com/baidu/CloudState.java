package com.baidu;

/**
 * Whether cloud input is locked for now (by the user or by the policy of the field), in which
 * case the cloud switch bar stays off.
 */
public final class CloudState {
    /** Preference key of the lock. */
    static final String KEY_LOCKED = "cloud_input_locked";

    private static final CloudState INSTANCE = new CloudState();

    private CloudState() {
    }

    public static CloudState getInstance() {
        return INSTANCE;
    }

    public boolean isLocked() {
        PrefEditor prefs = AppPrefs.defaultLog;
        return prefs != null && prefs.getBoolean(KEY_LOCKED, false);
    }
}
