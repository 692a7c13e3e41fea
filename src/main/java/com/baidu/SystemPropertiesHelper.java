/*
 * Reads Android system properties by reflection on android.os.SystemProperties. Each static method
 * is looked up on its first use and cached in a static field for later calls. Any failure in the
 * lookup or the call is logged, and the caller's default is returned instead.
 */
package com.baidu;

import android.annotation.SuppressLint;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Method;

public class SystemPropertiesHelper {
    public static Class<?> systemPropertiesClass;
    /**
     * getMethod and getIntMethod are filled separately, each by the first call of its own helper.
     * Both helpers assign systemPropertiesClass.
     */
    public static Method getMethod;
    public static Method getIntMethod;

    @SuppressLint({"PrivateApi"})
    public static String get(String str, String str2) {
        String str3;
        AppMethodBeat.i(20504);
        try {
            if (getMethod == null) {
                systemPropertiesClass = Class.forName("android.os.SystemProperties");
                getMethod = systemPropertiesClass.getDeclaredMethod("get", String.class, String.class);
            }
            // The reflected method is static, so Method.invoke ignores the class passed as
            // receiver. If anything throws, str2 is returned unchanged.
            str3 = (String) getMethod.invoke(systemPropertiesClass, str, str2);
        } catch (Exception e) {
            TorviRiaLog.logDebug("SystemProperties", "get(<String>), e = " + e);
            str3 = str2;
        }
        AppMethodBeat.o(20504);
        return str3;
    }

    @SuppressLint({"PrivateApi"})
    public static int getInt(String str, int i) {
        AppMethodBeat.i(20533);
        try {
            if (getIntMethod == null) {
                systemPropertiesClass = Class.forName("android.os.SystemProperties");
                getIntMethod = systemPropertiesClass.getDeclaredMethod("getInt", String.class, int.class);
            }
            // Unboxes the Integer result. On any exception, i keeps the caller's default, and that
            // default is returned.
            i = (Integer) getIntMethod.invoke(systemPropertiesClass, str, i);
        } catch (Exception e) {
            TorviRiaLog.logDebug("SystemProperties", "get(<int>), e = " + e);
        }
        AppMethodBeat.o(20533);
        return i;
    }

    /** Same as {@link #get(String, String)}. */
    public static String get3(String key, String def) {
        return get(key, def);
    }
}
