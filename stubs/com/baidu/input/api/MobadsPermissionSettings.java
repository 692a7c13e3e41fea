/*
 * Stand-in for the mob ad SDK's permission switches com.baidu.input.api.MobadsPermissionSettings
 * (the ad SDK cannot be had): it keeps what the app allows the SDK to read.
 */
package com.baidu.input.api;

public final class MobadsPermissionSettings {
    private static boolean limitPersonalAds;
    private static boolean readDeviceId = true;
    private static boolean appList = true;
    private static boolean location = true;
    private static boolean storage = true;

    private MobadsPermissionSettings() {
    }

    public static void setLimitPersonalAds(boolean limit) {
        limitPersonalAds = limit;
    }

    public static boolean isLimitPersonalAds() {
        return limitPersonalAds;
    }

    public static void setPermissionReadDeviceID(boolean allowed) {
        readDeviceId = allowed;
    }

    public static void setPermissionAppList(boolean allowed) {
        appList = allowed;
    }

    public static void setPermissionLocation(boolean allowed) {
        location = allowed;
    }

    public static void setPermissionStorage(boolean allowed) {
        storage = allowed;
    }
}
