package com.vivo.upgradelibrary.common.utils;

import android.os.Build;

/**
 * What the phone's Android version and vivo ROM allow in the upgrade's dialog and notification.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isBelowLollipop() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    /** Notification channels exist from Android 8.0. */
    public static boolean supportsNotificationChannel() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** Notifications show their time, except on vivo ROM 3 and later, which hide it. */
    public static boolean isNotificationTimeShown() {
        return OsVersionUtils.getOsVersion() < 3.0f;
    }

    /** vivo ROM 3 and later show the app's name in the notification's header, not as its title. */
    public static boolean isTitleHidden() {
        return OsVersionUtils.getOsVersion() >= 3.0f;
    }

    /** Whether the dialog may become cancelable: from Android 5.0 on. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
