/*
 * Null-tolerant static wrappers around Android SharedPreferences. The typed getters fall back to
 * the caller's default when no preferences object is given. The two writers pass a boxed value to
 * the matching typed put and differ only in whether the edit is applied asynchronously or
 * committed synchronously. Each write or removal opens its own editor and finishes it at once, so
 * calls are never batched.
 */
package com.vivo.vcodecommon.io;

import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类
 */
public class SPUtils {
    /**
     * A null sp returns defValue without touching storage; otherwise SharedPreferences returns the
     * stored value or defValue, and the other getters below follow the same rule.
     */
    public static String getString(SharedPreferences sp, String key, String defValue) {
        return sp == null ? defValue : sp.getString(key, defValue);
    }

    public static int getInt(SharedPreferences sp, String key, int defValue) {
        return sp == null ? defValue : sp.getInt(key, defValue);
    }

    public static long getLong(SharedPreferences sp, String key, long defValue) {
        return sp == null ? defValue : sp.getLong(key, defValue);
    }

    public static boolean getBoolean(SharedPreferences sp, String key, boolean defValue) {
        return sp == null ? defValue : sp.getBoolean(key, defValue);
    }

    /**
     * A null sp, key or value makes this a silent no-op. Integer, Long, String, Boolean and Float
     * are stored, while any other type, such as Double, throws IllegalArgumentException. apply()
     * returns before the disk write finishes.
     */
    public static void apply(SharedPreferences sp, String key, Object value) {
        if ((sp != null) && (key != null) && (value != null)) {
            if (value instanceof Integer) {
                sp.edit().putInt(key, (Integer) value).apply();
            } else if (value instanceof Long) {
                sp.edit().putLong(key, (Long) value).apply();
            } else if (value instanceof String) {
                sp.edit().putString(key, (String) value).apply();
            } else if (value instanceof Boolean) {
                sp.edit().putBoolean(key, (Boolean) value).apply();
            } else if (value instanceof Float) {
                sp.edit().putFloat(key, (Float) value).apply();
            } else {
                throw new IllegalArgumentException("Unknown type! value = " + value);
            }
        }
    }

    /**
     * Same dispatch and null rules as apply(), but commit() writes synchronously on the calling
     * thread, and its boolean result is discarded.
     */
    public static void commit(SharedPreferences sp, String key, Object value) {
        if ((sp != null) && (key != null) && (value != null)) {
            if (value instanceof Integer) {
                sp.edit().putInt(key, (Integer) value).commit();
            } else if (value instanceof Long) {
                sp.edit().putLong(key, (Long) value).commit();
            } else if (value instanceof String) {
                sp.edit().putString(key, (String) value).commit();
            } else if (value instanceof Boolean) {
                sp.edit().putBoolean(key, (Boolean) value).commit();
            } else if (value instanceof Float) {
                sp.edit().putFloat(key, (Float) value).commit();
            } else {
                throw new IllegalArgumentException("Unknown type! value = " + value);
            }
        }
    }

    /**
     * A null sp or key is ignored; the removal is applied asynchronously, like apply().
     */
    public static void removeKey(SharedPreferences sp, String key) {
        if ((sp != null) && (key != null)) {
            sp.edit().remove(key).apply();
        }
    }
}
