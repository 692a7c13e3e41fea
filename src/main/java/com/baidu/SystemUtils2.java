/*
 * Reads Android system properties through reflection, falling back to a default, and maps the
 * default display's refresh rate to a bucket. The float reader builds on the string reader. Each
 * method calls AppMethodBeat.o with the same id as its entry call before every return.
 */
package com.baidu;

import android.content.Context;
import android.view.WindowManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SystemUtils2 {
    public static String getSystemProperty(String key, String defValue) {
        AppMethodBeat.i(11707);
        String property;
        try {
            Class<?> spcls = Class.forName("android.os.SystemProperties");
            // SystemProperties.get is static, so the class object passed as the receiver is
            // ignored. Any failure, whether the class or method is missing or the invocation
            // throws, falls through to defValue.
            property = (String) spcls.getMethod("get", new Class[]{String.class, String.class}).invoke(spcls, new Object[]{key, defValue});
        } catch (Exception e) {
            property = defValue;
        }
        AppMethodBeat.o(11707);
        return property;
    }

    public static float getSystemPropertyFloat(String key, float defValue) {
        AppMethodBeat.i(11716);
        // The default is turned into text and parsed back. A property whose value is not numeric
        // makes parseFloat throw, and nothing here catches it.
        float value = Float.parseFloat(getSystemProperty(key, String.valueOf(defValue)));
        AppMethodBeat.o(11716);
        return value;
    }

    public static int getRefreshRateBucket(Context context) {
        AppMethodBeat.i(11743);
        float rate = ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getRefreshRate();
        SpringLog.verbose("getRefreshRate", "rate=" + rate);
        // Half-open ranges map rates to buckets, for example 59.94 to 60, 75 to 72 and 100 to 90.
        if (((double) rate) >= 20.0d && ((double) rate) < 59.0d) {
            AppMethodBeat.o(11743);
            return 30;
        } else if (((double) rate) >= 59.0d && ((double) rate) < 65.0d) {
            AppMethodBeat.o(11743);
            return 60;
        } else if (((double) rate) >= 65.0d && ((double) rate) < 90.0d) {
            AppMethodBeat.o(11743);
            return 72;
        } else if (((double) rate) >= 90.0d && ((double) rate) < 120.0d) {
            AppMethodBeat.o(11743);
            return 90;
        } else if (((double) rate) >= 120.0d && ((double) rate) < 140.0d) {
            AppMethodBeat.o(11743);
            return 120;
        } else if (((double) rate) < 140.0d || ((double) rate) >= 150.0d) {
            AppMethodBeat.o(11743);
            return (int) rate;
        } else {
            AppMethodBeat.o(11743);
            return 144;
        }
    }
}
