package com.baidu.simeji.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The keyboard's preferences that several of the app's processes share. They live in their own
 * file, opened in multi-process mode so that each read sees what another process wrote. A null
 * context reads the default value and writes nothing.
 */
public final class SimejiMultiProcessPreference {
    /** Name of the preferences file. */
    public static final String PREFERENCE_NAME = "simeji_multi_process_preference";

    private SimejiMultiProcessPreference() {
    }

    @SuppressWarnings("deprecation")
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_MULTI_PROCESS);
    }

    /** The boolean stored under key, or defValue when there is none. */
    public static boolean getBooleanPreference(Context context, String key, boolean defValue) {
        if (context == null) {
            return defValue;
        }
        return preferences(context).getBoolean(key, defValue);
    }

    /** The int stored under key, or defValue when there is none. */
    public static int getIntPreference(Context context, String key, int defValue) {
        if (context == null) {
            return defValue;
        }
        return preferences(context).getInt(key, defValue);
    }

    /** The string stored under key, or defValue when there is none. */
    public static String getStringPreference(Context context, String key, String defValue) {
        if (context == null) {
            return defValue;
        }
        return preferences(context).getString(key, defValue);
    }

    /** Stores value under key at once, so other processes can read it; null removes the key. */
    public static void saveStringPreference(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        preferences(context).edit().putString(key, value).commit();
    }

    /** Stores value under key at once, so other processes can read it. */
    public static void saveBooleanPreference(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        preferences(context).edit().putBoolean(key, value).commit();
    }
}
