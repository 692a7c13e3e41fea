package com.baidu;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

/**
 * The vivo ROM version checks of the widget kit: the ROM version, the "merged" version (the larger
 * of the app's declared {@code torviria.version.limit} meta-data and the ROM version) and the
 * thresholds that pick a widget style (OS 13/15/16, vos 5/6/7).
 */
public final class VRomVersion {

    private static final String TAG = "VRomVersionUtils";

    /** -1 until computed; then the cached merged version, fallbacks included. */
    private static float mergedRomVersion = -1.0f;

    private VRomVersion() {
    }

    /** The ROM version as the system reports it (0 off a vivo ROM). */
    public static float getRomVersion() {
        return VersionUtil.getRomVersion();
    }

    /** The OS name ("vos", "funtouch", ...). */
    public static String getRomName() {
        return VersionUtil.getOsName();
    }

    public static boolean isOverseas() {
        return VersionUtil.isOverSeas();
    }

    /** Whether the phone runs vivo's "vos" system. */
    public static boolean isVosSystem() {
        return "vos".equalsIgnoreCase(getRomName());
    }

    /** Whether this is a vivo phone. */
    public static boolean isVivoDevice() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER) || "vivo".equalsIgnoreCase(Build.BRAND);
    }

    /** Old name of {@link #isBelow15(float)}. */
    @Deprecated
    public static boolean isLowerVersion(float version) {
        return isBelow15(version);
    }

    public static boolean isBelow15(float version) {
        return version < 15.0f;
    }

    public static boolean isAboveVersion13(Context context) {
        return (!isOverseas() && getMergedRomVersion(context) >= 13.0f) || isCompatibleRom(context);
    }

    /** Overseas builds pass only through {@link #isCompatibleRom(Context)}. */
    public static boolean isAboveVersion15(Context context) {
        return (!isOverseas() && getMergedRomVersion(context) >= 15.0f) || isCompatibleRom(context);
    }

    public static boolean isAboveVersion16(Context context) {
        return (!isOverseas() && getMergedRomVersion(context) >= 16.0f) || isCompatibleRom(context);
    }

    public static boolean isVosAbove5(Context context) {
        return isVosVersionAbove(context, 5.0f);
    }

    public static boolean isVosAbove6(Context context) {
        return isVosVersionAbove(context, 6.0f);
    }

    public static boolean isVosAbove7(Context context) {
        return isVosVersionAbove(context, 7.0f);
    }

    /** minVersion is exclusive; the ROM must be vos. */
    public static boolean isVosVersionAbove(Context context, float minVersion) {
        return getMergedRomVersion(context) > minVersion && isVosSystem();
    }

    /** A vivo phone on vos above 6 or funtouch above 15 takes the newest styles. */
    public static boolean isCompatibleRom(Context context) {
        if (!isVivoDevice()) {
            return false;
        }
        String romName = getRomName();
        if ("vos".equalsIgnoreCase(romName)) {
            return getMergedRomVersion(context) > 6.0f;
        }
        if ("funtouch".equalsIgnoreCase(romName)) {
            return getMergedRomVersion(context) > 15.0f;
        }
        return false;
    }

    /** Non-overseas builds are always supported; overseas ones only on a compatible ROM. */
    public static boolean isSupportedRom(Context context) {
        return !isOverseas() || isCompatibleRom(context);
    }

    /** Same as {@link #isSupportedRom(Context)}. */
    public static boolean isSupported(Context context) {
        return isSupportedRom(context);
    }

    /** The merged ROM version (see {@link #getMergedRomVersion(Context)}). */
    public static float getVersion(Context context) {
        return getMergedRomVersion(context);
    }

    /** The merged ROM version (see {@link #getMergedRomVersion(Context)}). */
    public static float get(Context context) {
        return getMergedRomVersion(context);
    }

    /**
     * The larger of the app's declared {@code torviria.version.limit} and the ROM version (a limit of
     * -1 passes every check); overseas non-vos ROMs with a limit give 1.0. Without a usable limit,
     * the ROM version. Cached after the first call.
     */
    public static float getMergedRomVersion(Context context) {
        float cached = mergedRomVersion;
        if (cached != -1.0f) {
            return cached;
        }
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object limit = metaData == null ? null : metaData.get("torviria.version.limit");
            String limitText = limit == null ? null : limit.toString();
            if (!TextUtils.isEmpty(limitText)) {
                float declared = Float.parseFloat(limitText);
                if (declared == -1.0f) {
                    mergedRomVersion = Float.MAX_VALUE;
                } else if (!isOverseas() || TextUtils.equals(getRomName(), "vos")) {
                    mergedRomVersion = Math.max(declared, getRomVersion());
                } else {
                    mergedRomVersion = 1.0f;
                }
                return mergedRomVersion;
            }
        } catch (Exception e) {
            Log.d(TAG, "getMergedRomVersion error = ", e);
        }
        mergedRomVersion = getRomVersion();
        return mergedRomVersion;
    }
}
