package com.baidu.simeji.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file: typed reads that fall back to the given default, and writes
 * that are applied at once.
 */
public class BasePreferences {
    public final SharedPreferences prefs;

    public BasePreferences(Context context, String name, int mode) {
        this.prefs = context.getSharedPreferences(name, mode);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void setInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
