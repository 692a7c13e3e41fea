package com.baidu;

import android.content.Context;
import android.os.Build;

import com.baidu.input.oem.VIVOUtils;
import com.baidu.simeji.common.util.ProcessUtils;

/**
 * What the app asks about the phone: maker and model, pad or phone, main process or not, and the
 * ROM style that picks the list widgets' look (vos 7, ROM version, global theme).
 */
public final class DeviceInfo {

    /** The maker, as the build reports it. */
    public static final String MANUFACTURER = Build.MANUFACTURER;
    /** The model, as the build reports it. */
    public static final String MODEL = Build.MODEL;

    private DeviceInfo() {
    }

    public static String getModel() {
        return MODEL;
    }

    /** A pad (large screen that does not fold). */
    public static boolean isPadDevice() {
        return VIVOUtils.isPadDevice();
    }

    /** Same as {@link #isPadDevice()}. */
    public static boolean isTablet() {
        return isPadDevice();
    }

    /** Whether this runs in the app's main process. */
    public static boolean isMainProcess() {
        return ProcessUtils.isMainProcess(AppConfig3.getApplication());
    }

    /** The ROM version that picks the widget style (the merged one, see {@link VRomVersion}). */
    public static float getRomVersion(Context context) {
        return VRomVersion.getMergedRomVersion(context);
    }

    /** Whether the phone runs vos 7 or newer (the "vos7_0" widget style). */
    public static boolean isOs7(Context context) {
        return VRomVersion.isVosSystem() && VRomVersion.getMergedRomVersion(context) >= 7.0f;
    }

    /** Whether an applied global theme replaces the widgets' own colours. */
    public static boolean isGlobalThemeEnabled(Context context) {
        return ColorResolver.isColorOverridden(context);
    }
}
