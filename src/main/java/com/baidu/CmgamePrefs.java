/*
 * Static wrapper around one app-private SharedPreferences file named cmgame_sdk, with typed reads
 * that take a default and typed writes. init must run before any other method, because every
 * accessor dereferences the static prefs field, which is null until then and would throw
 * NullPointerException.
 */
package com.baidu;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class CmgamePrefs {
    /**
     * Shared by all callers in the process; a later init call reopens the same fixed file name.
     */
    public static SharedPreferences prefs;

    public static void init(Context context) {
        AppMethodBeat.i(58326);
        prefs = context.getSharedPreferences("cmgame_sdk", Context.MODE_PRIVATE);
        AppMethodBeat.o(58326);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        AppMethodBeat.i(58330);
        // defaultValue is returned only when the key is absent; a key stored under another type
        // makes SharedPreferences throw ClassCastException, and the other getters behave the same
        // way.
        boolean value = prefs.getBoolean(key, defaultValue);
        AppMethodBeat.o(58330);
        return value;
    }

    public static void putBoolean2(String key, boolean value) {
        AppMethodBeat.i(58334);
        // apply() updates the in-memory map at once and writes to disk asynchronously, so an
        // immediate getBoolean sees the new value without waiting for the write; every put method
        // here uses the same pattern.
        prefs.edit().putBoolean(key, value).apply();
        AppMethodBeat.o(58334);
    }

    public static String getString(String key, String defaultValue) {
        AppMethodBeat.i(58339);
        String string = prefs.getString(key, defaultValue);
        AppMethodBeat.o(58339);
        return string;
    }

    public static void putString2(String key, String value) {
        AppMethodBeat.i(58341);
        prefs.edit().putString(key, value).apply();
        AppMethodBeat.o(58341);
    }

    public static int getInt(String key, int defaultValue) {
        AppMethodBeat.i(58343);
        int value = prefs.getInt(key, defaultValue);
        AppMethodBeat.o(58343);
        return value;
    }

    public static void putInt2(String key, int value) {
        AppMethodBeat.i(58346);
        prefs.edit().putInt(key, value).apply();
        AppMethodBeat.o(58346);
    }

    public static long getLong(String key, long defaultValue) {
        AppMethodBeat.i(58357);
        long value = prefs.getLong(key, defaultValue);
        AppMethodBeat.o(58357);
        return value;
    }

    public static void putLong2(String key, long value) {
        AppMethodBeat.i(58352);
        prefs.edit().putLong(key, value).apply();
        AppMethodBeat.o(58352);
    }
}
