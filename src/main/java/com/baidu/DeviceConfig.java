package com.baidu;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Settings of this device install: whether the keyboard animates, whether the user allowed the
 * privacy-bound requests, the vendor code the server gave, and the id of this run (session).
 */
public final class DeviceConfig {
    private static final String PREFS = "device_config";
    private static final String KEY_PRIVACY = "privacy_allowed";
    private static final String KEY_VENDOR = "vendor_code";

    /** Whether the keyboard's animations run on this device (off on low-end devices). */
    public static volatile boolean animEnabled = true;

    private static volatile DeviceConfig instance;

    private final SharedPreferences prefs;
    private final Context appContext;
    private final String sessionId = UUID.randomUUID().toString();

    private DeviceConfig(Context context) {
        this.appContext = context.getApplicationContext();
        this.prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static DeviceConfig getInstance(Context context) {
        DeviceConfig config = instance;
        if (config == null) {
            synchronized (DeviceConfig.class) {
                config = instance;
                if (config == null) {
                    config = new DeviceConfig(context);
                    instance = config;
                }
            }
        }
        return config;
    }

    /** Whether the user agreed to the privacy terms; no until they did. */
    public boolean isPrivacyAllowed() {
        return prefs.getBoolean(KEY_PRIVACY, false);
    }

    /** The vendor code kept from the server; null before one was given. */
    public String getVendorCode() {
        return prefs.getString(KEY_VENDOR, null);
    }

    public void setVendorCode(String vendorCode) {
        prefs.edit().putString(KEY_VENDOR, vendorCode).apply();
    }

    /** The id of this run of the process. */
    public String getSessionId() {
        return sessionId;
    }

    /** This device's id: its CUID, empty when it can't be read. */
    public String getDeviceId() {
        return DeviceTokenUtil.getCuid(appContext);
    }
}
