/*
 * Reads an integer setting by name, first from Settings.System. If that throws, it reflectively
 * calls Settings.Secure.getIntForUser for user 0. When both lookups throw, defValue is returned
 * instead of an exception.
 */
package com.baidu;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SettingsCompat {

    public static int getIntSetting(Context context, String name, int defValue) {
        AppMethodBeat.i(9226);
        int value;
        try {
            // Settings.System.getInt with a default returns defValue for an absent setting, so the
            // fallback runs only when this call throws.
            value = Settings.System.getInt(context.getContentResolver(), name, defValue);
        } catch (Exception e) {
            try {
                // The reflective result goes through StringUtils8.toIntOrDefault, with defValue as
                // its fallback.
                value = StringUtils8.toIntOrDefault(
                        ReflectionUtils.invokeStaticMethod(
                                Settings.Secure.class.getName(),
                                "getIntForUser",
                                new Class[] { ContentResolver.class, String.class, int.class, int.class },
                                new Object[] { context.getContentResolver(), name, defValue, 0 }
                        ), defValue);
            } catch (Exception ex) {
                value = defValue;
            }
        }
        AppMethodBeat.o(9226);
        return value;
    }
}
