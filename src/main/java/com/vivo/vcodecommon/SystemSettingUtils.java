/*
 * Reads and writes Android Settings.System values for a given resolver and name. Each method
 * returns its default, or writes nothing, when the resolver is null or the name is empty. Any
 * Exception from the platform call is caught and logged at info level, so callers get the default
 * instead of an error.
 */
package com.vivo.vcodecommon;

import android.content.ContentResolver;
import android.provider.Settings;
import android.text.TextUtils;

import com.vivo.vcodecommon.logcat.LogUtil;

public class SystemSettingUtils {

    private static final String TAG = RuleUtil.genTag(SystemSettingUtils.class);

    /**
     * A named null, used as the result of the two-argument getString when the guards fail or the
     * read throws.
     */
    public static final String NULL_STRING = null;

    public static int getInt(ContentResolver cr, String name, int def) {
        int result = def;
        if (cr != null && !TextUtils.isEmpty(name)) {
            try {
                // The default is also passed to the platform, so a missing setting gives def
                // without any exception.
                result = Settings.System.getInt(cr, name, def);
            } catch (Exception e) {
                result = def;
                LogUtil.i(TAG, "Setting getInt error " + e.getMessage());
            }
        }

        return result;
    }

    public static long getLong(ContentResolver cr, String name, long def) {
        long result = def;
        if (cr != null && !TextUtils.isEmpty(name)) {
            try {
                // This platform overload takes no default and throws
                // Settings.SettingNotFoundException for a missing name; the catch turns that into
                // def.
                result = Settings.System.getLong(cr, name);
            } catch (Exception e) {
                result = def;
                LogUtil.i(TAG, "Setting getLong error " + e.getMessage());
            }
        }

        return result;
    }

    public static String getString(ContentResolver cr, String name, String def) {
        String result = def;
        if (cr != null && !TextUtils.isEmpty(name)) {
            try {
                // def is kept only when the guards fail or the call throws; otherwise the
                // platform's return value is used as it is.
                result = Settings.System.getString(cr, name);
            } catch (Exception e) {
                result = def;
                LogUtil.i(TAG, "Setting getString error " + e.getMessage());
            }
        }

        return result;
    }

    public static String getString(ContentResolver cr, String name) {
        String result = NULL_STRING;
        if (cr != null && !TextUtils.isEmpty(name)) {
            try {
                result = Settings.System.getString(cr, name);
            } catch (Exception e) {
                LogUtil.i(TAG, "Setting getString error " + e.getMessage());
                result = NULL_STRING;
            }
        }

        return result;
    }

    public static void putInt(ContentResolver cr, String name, int value) {
        if (cr != null && !TextUtils.isEmpty(name)) {
            try {
                // A failure such as a missing write permission is logged and swallowed, so the
                // caller cannot tell whether the write took place.
                Settings.System.putInt(cr, name, value);
            } catch (Exception e) {
                LogUtil.i(TAG, "Setting putInt error " + e.getMessage());
            }
        }
    }

    public static void putLong(ContentResolver cr, String name, long value) {
        if (cr != null && !TextUtils.isEmpty(name)) {
            try {
                Settings.System.putLong(cr, name, value);
            } catch (Exception e) {
                LogUtil.i(TAG, "Setting putLong error " + e.getMessage());
            }

        }
    }

    public static void putString(ContentResolver cr, String name, String value) {
        // Unlike the other setters, this one also needs a non-empty value, so an empty string is
        // never written.
        if (cr != null && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
            try {
                Settings.System.putString(cr, name, value);
            } catch (Exception e) {
                LogUtil.i(TAG, "Setting putString error " + e.getMessage());
            }
        }
    }
}
