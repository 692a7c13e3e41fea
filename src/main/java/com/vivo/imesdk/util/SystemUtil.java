package com.vivo.imesdk.util;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * System facts for the vivo IME SDK: reads system properties (through the hidden
 * android.os.SystemProperties) and tells whether the phone runs on a MediaTek chip.
 */
public class SystemUtil {

    private SystemUtil() {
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
