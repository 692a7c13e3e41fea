package com.baidu;

/**
 * The guide that offers to import the contacts: it shows at most three times, a week apart. The
 * caller records each showing with {@link #markShown()}.
 */
public final class ContactImportGuide {
    private static final String KEY_COUNT = "import_contact_noti_times";
    private static final String KEY_TIME = "import_contact_clock";
    private static final int MAX_COUNT = 3;
    private static final long INTERVAL_MS = 7L * 24 * 60 * 60 * 1000;

    private ContactImportGuide() {
    }

    public static boolean shouldShow() {
        PrefEditor prefs = AppPrefs.defaultLog;
        if (prefs == null) {
            return false;
        }
        if (prefs.getInt(KEY_COUNT, 0) >= MAX_COUNT) {
            return false;
        }
        return System.currentTimeMillis() - prefs.getLong(KEY_TIME, 0L) >= INTERVAL_MS;
    }

    public static void markShown() {
        PrefEditor prefs = AppPrefs.defaultLog;
        if (prefs != null) {
            prefs.putInt(KEY_COUNT, prefs.getInt(KEY_COUNT, 0) + 1);
            prefs.putLong(KEY_TIME, System.currentTimeMillis());
            prefs.apply();
        }
    }
}
