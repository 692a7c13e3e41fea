/*
 * Stand-in for com.baidu.android.common.util.DeviceId, the device id (CUID) class of Baidu's common
 * Android SDK, which is not available here. It gives each installation a stable id of its own:
 * made once from a random UUID and kept in the app's private preferences.
 */
package com.baidu.android.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device id that the app's requests carry: 32 upper-case hex digits, the same on every call
 * for one installation.
 */
public final class DeviceId {
    private static final String PREFS = "device_id";
    private static final String KEY = "cuid";
    private static String cached;

    private DeviceId() {
    }

    public static synchronized String getDeviceID(Context context) {
        if (cached != null) {
            return cached;
        }
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            prefs.edit().putString(KEY, id).apply();
        }
        cached = id;
        return id;
    }

    /** The installation's CUID in the SDK's form: the id, a bar and the reversed IMEI (0: none). */
    public static String getCUID(Context context) {
        return getDeviceID(context) + "|0";
    }
}
