package com.vivo.upgradelibrary.common.utils;

import android.content.ContentResolver;
import android.provider.Settings;

import com.vivo.upgradelibrary.common.log.Logger2;

/**
 * Writes the library's marks into the system settings (Settings.System); an app without the
 * permission to write them only logs the refusal.
 */
public final class SettingsWriter {
    private SettingsWriter() {
    }

    public static void put(ContentResolver resolver, String key, Object value) {
        if (resolver == null) {
            return;
        }
        try {
            Settings.System.putString(resolver, key, value == null ? null : String.valueOf(value));
        } catch (Exception e) {
            Logger2.warn("SettingsWriter", "put " + key + " failed: " + e);
        }
    }
}
