package com.baidu;

import android.app.ActivityManager;
import android.database.Cursor;
import android.net.Uri;

/**
 * Thin wrappers around ActivityManager and Cursor calls.
 */
public final class SystemUtils {
    public static boolean isLowRamDevice(ActivityManager activityManager) {
        return activityManager.isLowRamDevice();
    }

    public static Uri getNotificationUri(Cursor cursor) {
        return cursor.getNotificationUri();
    }

    /** Whether the phone runs OriginOS (its vivo OS name is "vos"), rather than Funtouch or another ROM. */
    public static boolean isOriginOs() {
        return "vos".equalsIgnoreCase(VersionUtil.getOsName());
    }
}
