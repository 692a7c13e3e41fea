/*
 * Static helpers that read and write string values in a named SharedPreferences file opened with
 * mode 0. Writes go through commit, so they are stored synchronously before the method returns.
 */
package com.baidu;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Map;

public class SharedPrefsHelper
{
    public static void putString(final Context context, final String prefsName, final String key, final String value) {
        AppMethodBeat.i(27897);
        // A null value is ignored rather than stored, so any existing entry for the key stays
        // unchanged.
        if (value == null) {
            AppMethodBeat.o(27897);
            return;
        }
        final SharedPreferences.Editor edit = context.getSharedPreferences(prefsName, 0).edit();
        if (edit != null) {
            edit.putString(key, value);
            edit.commit();
        }
        AppMethodBeat.o(27897);
    }
    
    public static void putAllStrings(final Context context, final String prefsName, final Map<String, String> map) {
        AppMethodBeat.i(27892);
        // A null map writes nothing. Otherwise every entry goes into one editor and is committed
        // in a single write.
        if (map == null) {
            AppMethodBeat.o(27892);
            return;
        }
        final SharedPreferences.Editor edit = context.getSharedPreferences(prefsName, 0).edit();
        if (edit != null) {
            for (final String key : map.keySet()) {
                edit.putString(key, map.get(key));
            }
            edit.commit();
        }
        AppMethodBeat.o(27892);
    }
    
    public static String getString(final Context context, final String prefsName, final String key, final String defaultValue) {
        AppMethodBeat.i(27901);
        // Returns defaultValue when the key is absent from the file.
        final String string = context.getSharedPreferences(prefsName, 0).getString(key, defaultValue);
        AppMethodBeat.o(27901);
        return string;
    }
}
