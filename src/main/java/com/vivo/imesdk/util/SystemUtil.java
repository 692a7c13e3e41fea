package com.vivo.imesdk.util;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * System facts for the vivo IME SDK: reads system properties (through the hidden
 * android.os.SystemProperties) and tells whether the phone runs on a MediaTek chip.
 */
public class SystemUtil {

    private static Context sContext;
    private static String sUserId;

    private SystemUtil() {
    }

    /** Keeps the application context that the app facts below are read from. */
    public static void setupContext(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }

    /** Keeps the user id that the host app gave at init. */
    public static void setupUserId(String userId) {
        sUserId = userId;
    }

    public static String getUserId() {
        return sUserId;
    }

    public static String getAppPkgName() {
        return sContext == null ? "" : sContext.getPackageName();
    }

    public static String getAppVersionCode() {
        return sContext == null ? "" : String.valueOf(PackageUtil.getVersionCode(sContext));
    }

    /**
     * Returns the system property for key, or defaultValue when it is unset, empty or cannot be
     * read.
     */
    public static String getSystemProperties(String key, String defaultValue) {
        String value;
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getMethod("get", String.class);
            value = (String) get.invoke(null, key);
        } catch (Exception e) {
            value = defaultValue;
        }
        if (value == null || value.length() == 0) {
            value = defaultValue;
        }
        return value;
    }

    /**
     * True on MediaTek phones: the vivo solution property says "MTK", or the hardware name starts
     * with "mt".
     */
    public static boolean isMtk() {
        if ("MTK".equalsIgnoreCase(getSystemProperties("ro.vivo.product.solution", ""))) {
            return true;
        }
        String hardware = getSystemProperties("ro.hardware", "").toLowerCase(Locale.ROOT);
        return hardware.startsWith("mt");
    }
}
