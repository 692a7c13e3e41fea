/*
 * Reads an integer from Android's secure settings and falls back to the caller's default when the
 * key is absent.
 */
package com.baidu;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Util for secure setting.
 */
public class SecureSettingUtil {
    public static int getSecureInt(Context context, String str, int i) {
        AppMethodBeat.i(27852);
        ContentResolver contentResolver = context.getContentResolver();
        try {
            i = Settings.Secure.getInt(contentResolver, str);
            AppMethodBeat.o(27852);
            return i;
        } catch (Settings.SettingNotFoundException e) {
            HoverEffectLog.logError("getValueFromSettingSecure settingNotFoundException: " + e.toString());
            AppMethodBeat.o(27852);
            return i;
        }
    }
}
