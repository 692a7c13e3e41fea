package com.baidu.simeji.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The keyboard's own preferences of this process, kept in one private SharedPreferences file.
 * A null context reads the default value and writes nothing.
 */
public final class SimejiPreference {
    /** Name of the preferences file. */
    public static final String PREFERENCE_NAME = "simeji_preference";

    private SimejiPreference() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /** The string stored under key, or defValue when there is none. */
    public static String getStringPreference(Context context, String key, String defValue) {
        if (context == null) {
            return defValue;
        }
        return preferences(context).getString(key, defValue);
    }

    /** Stores value under key (applied in the background). */
    public static void saveStringPreference(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        preferences(context).edit().putString(key, value).apply();
    }

    /** The boolean stored under key, or defValue when there is none. */
    public static boolean getBooleanPreference(Context context, String key, boolean defValue) {
        if (context == null) {
            return defValue;
        }
        return preferences(context).getBoolean(key, defValue);
    }
}
