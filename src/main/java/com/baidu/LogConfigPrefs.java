/*
 * Stores and reads string settings in the application's private SharedPreferences file
 * "logConfigPrefs". putLogConfig writes through apply, which updates memory at once and persists
 * in the background, so a following getLogConfig already sees the value. getLogConfig returns an
 * empty string for a key that was never stored.
 */
package com.baidu;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class LogConfigPrefs {
    public static void putLogConfig(String key, String value) {
        AppMethodBeat.i(56518);
        SharedPreferences sp =
                AppConfig3.getApplication().getSharedPreferences("logConfigPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
        AppMethodBeat.o(56518);
    }

    public static String getLogConfig(String key) {
        AppMethodBeat.i(56526);
        SharedPreferences sp =
                AppConfig3.getApplication().getSharedPreferences("logConfigPrefs", Context.MODE_PRIVATE);
        String value = sp.getString(key, "");
        AppMethodBeat.o(56526);
        return value;
    }
}
