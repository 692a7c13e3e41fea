package com.vivo.upgradelibrary.common.utils;

import android.os.Build;

/**
 * Version checks of the phone's OS for the vivo upgrade library: the vivo OS version comes from the
 * system property "ro.vivo.os.version" (0 on other phones), the Android level from Build.
 */
public final class OsVersionUtils {

    private OsVersionUtils() {
    }

    /**
     * The vivo OS version, such as 2.0 or 3.0; 0 when the property is missing or not a number.
     */
    public static float getOsVersion() {
        String version = SystemUtils.getSystemProperty("ro.vivo.os.version", "");
        try {
            return Float.parseFloat(version.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * True on vivo OS 2.0 and later.
     */
    public static boolean isOs2() {
        return getOsVersion() >= 2.0f;
    }

    /**
     * True where the platform's own power-save mode (PowerManager.isPowerSaveMode, added in
     * Android 5.0) can be read; older phones keep it in the "power_save_type" setting.
     */
    public static boolean supportsPowerSaveMode() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
