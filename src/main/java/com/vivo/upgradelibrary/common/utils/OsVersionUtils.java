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

    /** True on a vivo ROM 3.x or later (ro.vivo.rom.version "rom_3.0" and up). */
    public static final boolean isRom3 = getEmuiVersion() >= 3.0f;

    /**
     * The vivo ROM version from ro.vivo.rom.version ("rom_4.5" gives 4.5); 0 on other phones.
     */
    public static float getEmuiVersion() {
        String rom = SystemUtils.getSystemProperty("ro.vivo.rom.version", "");
        try {
            return Float.parseFloat(rom.replace("rom_", "").trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** The name of the vivo OS ("Funtouch", "vos"); empty on other phones. */
    public static String getOsName() {
        return SystemUtils.getSystemProperty("ro.vivo.os.name", "");
    }

    public static String obtainOsName() {
        return getOsName();
    }

    /** True on the vivo OS of overseas phones. */
    public static boolean isVos() {
        return "vos".equalsIgnoreCase(getOsName());
    }

    public static boolean isVos50() {
        return isVos() && getOsVersion() == 5.0f;
    }

    public static boolean isOs11() {
        return getOsVersion() == 11.0f;
    }

    public static boolean isAboveOs11() {
        return getOsVersion() >= 11.0f;
    }

    public static boolean isAboveOs12() {
        return getOsVersion() >= 12.0f;
    }

    public static boolean isOs20() {
        return getOsVersion() == 2.0f;
    }

    public static boolean isOs50() {
        return getOsVersion() == 5.0f;
    }

    /** The game-phone skin of vivo OS. */
    public static boolean isMonsterUi() {
        return "yes".equals(SystemUtils.getSystemProperty("ro.vivo.product.monster", "no"));
    }

    /** vivo OS 12 and later colour buttons and check boxes from the system's theme colour. */
    public static boolean supportsSystemColor() {
        return getOsVersion() >= 12.0f;
    }

    /** vivo OS 11 and later read out the download's progress. */
    public static boolean isAccessibilityVersion() {
        return getOsVersion() >= 11.0f;
    }

    /** vivo OS 12 and later let the upgrade dialog become cancelable. */
    public static boolean isVersionSupported() {
        return getOsVersion() >= 12.0f;
    }

    /** vivo OS 11 and later draw the check box in the dialog's own colours. */
    public static boolean needsCheckBoxStyle() {
        return getOsVersion() >= 11.0f;
    }

    /** vivo OS 13 and later draw the dialog's title lighter. */
    public static boolean needsDimmedTitle() {
        return getOsVersion() >= 13.0f;
    }

    /** vivo OS 13 and later blur the dialog's window, so its own background is dropped. */
    public static boolean shouldClearBackground() {
        return getOsVersion() >= 13.0f;
    }

    public static boolean isBlurSupported() {
        return getOsVersion() >= 13.0f;
    }

    public static boolean isNewOsVersion() {
        return getOsVersion() >= 13.0f;
    }

    /** Dynamic (Material You) colours exist from Android 12. */
    public static boolean isMaterialYouOsVersion() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }
}
