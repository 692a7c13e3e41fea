/*
 * Reads Android system properties by reflection on android.os.SystemProperties and uses one of
 * them to test the device series.
 */
package com.baidu;

import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SystemPropertyHelper {
    public static boolean isIqooDevice() {
        AppMethodBeat.i(25618);
        // An exact, case-sensitive match with "IQOO". An unreadable property gives "" and
        // therefore false.
        boolean equals = getSystemProperty("ro.vivo.product.series").equals("IQOO");
        AppMethodBeat.o(25618);
        return equals;
    }

    public static String getSystemProperty(String str) {
        AppMethodBeat.i(25633);
        String str1 = "";
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            str1 = (String) cls.getDeclaredMethod("get", new Class[]{String.class}).invoke(cls, new Object[]{str});
        } catch (Exception e) {
            Log.d("SystemPropManager", "getSystemProperties, e = ", e);
        }
        AppMethodBeat.o(25633);
        return str1;
    }
}
