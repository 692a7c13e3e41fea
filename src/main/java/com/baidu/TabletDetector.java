package com.baidu;

import android.os.SystemProperties;

import java.lang.reflect.Method;

/** Tells whether the device is a tablet, from what the ROM says about itself. */
public final class TabletDetector {

    private static volatile Boolean tablet;

    private TabletDetector() {
    }

    /**
     * True when vivo's device info (android.util.FtDeviceInfo.getDeviceType) says "tablet", or,
     * where that class is missing, when ro.build.characteristics names a tablet. The answer is
     * read once and kept.
     */
    public static boolean isTablet() {
        Boolean cached = tablet;
        if (cached == null) {
            cached = detect();
            tablet = cached;
        }
        return cached;
    }

    private static boolean detect() {
        try {
            Class<?> deviceInfo = Class.forName("android.util.FtDeviceInfo");
            Method getDeviceType = deviceInfo.getMethod("getDeviceType");
            Object type = getDeviceType.invoke(null);
            return "tablet".equals(type);
        } catch (Throwable e) {
            // Not a vivo ROM: fall back to the build characteristics.
        }
        try {
            String characteristics = SystemProperties.get("ro.build.characteristics");
            return characteristics != null && characteristics.contains("tablet");
        } catch (Throwable e) {
            return false;
        }
    }
}
