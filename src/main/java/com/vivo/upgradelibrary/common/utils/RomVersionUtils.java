package com.vivo.upgradelibrary.common.utils;

/**
 * Which look of the upgrade dialog the phone's vivo OS has: the inner VDialog of OS 13 and later,
 * the phone dialog of OS 11 and 12, and the overseas looks; a phone without vivo OS has none of
 * them.
 */
public final class RomVersionUtils {
    private RomVersionUtils() {
    }

    public static float getRomVersion() {
        return OsVersionUtils.getOsVersion();
    }

    public static boolean isOverSea() {
        return BuildFlags.overseas;
    }

    public static boolean isInnerVDialogStyle() {
        return !isOverSea() && getRomVersion() >= 13.0f;
    }

    public static boolean isPhoneStyle() {
        return !isOverSea() && getRomVersion() >= 11.0f && getRomVersion() < 13.0f;
    }

    public static boolean isOverSeaVigour() {
        return isOverSea() && OsVersionUtils.isVos();
    }
}
