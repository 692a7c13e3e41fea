package com.baidu;

import android.content.Intent;
import android.provider.Settings;

/**
 * Whether the keyboard's settings open in the system's settings app: switched on in the
 * preferences (on by default), supported when the system has an input method settings page, and
 * open when both hold.
 */
public final class SettingsSwitch {
    /** Preference key of the switch. */
    static final String KEY_ENABLED = "settings_in_system_settings";

    private SettingsSwitch() {
    }

    public static boolean isEnabled() {
        PrefEditor prefs = AppPrefs.defaultLog;
        return prefs == null || prefs.getBoolean(KEY_ENABLED, true);
    }

    /** Whether the system has a page for the input method settings. */
    public static boolean isSupported() {
        android.content.Context context = AppConfig3.getApplication();
        if (context == null) {
            return false;
        }
        Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static boolean isOpen() {
        return isEnabled() && isSupported();
    }
}
