/*
 * Stand-in for com.ta.utdid2.device.UTDevice, the device-id (utdid) SDK that cannot be had. Each
 * installation gets a stable id of its own: made once from random bytes and kept in the app's
 * private preferences.
 */
package com.ta.utdid2.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

/** The installation's device id: 24 Base64 characters, the same on every call. */
public final class UTDevice {
    private static final String PREFS = "utdid";
    private static final String KEY = "utdid";
    private static String cached;

    private UTDevice() {
    }

    public static synchronized String getUtdid(Context context) {
        if (cached != null) {
            return cached;
        }
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            byte[] bytes = new byte[18];
            new SecureRandom().nextBytes(bytes);
            id = Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.URL_SAFE);
            prefs.edit().putString(KEY, id).apply();
        }
        cached = id;
        return id;
    }

    /** The same id as {@link #getUtdid(Context)}; it is never renewed here. */
    public static String getUtdidForUpdate(Context context) {
        return getUtdid(context);
    }
}
