package com.baidu;

import android.content.Context;
import android.widget.Toast;

/**
 * Whether skins must be installed through the system's theme store rather than in the keyboard
 * (a switch kept in the preferences, off by default), and the hint that says so.
 */
public final class SkinInstallGuard {
    /** Preference key of the switch. */
    static final String KEY_BLOCKED = "skin_install_via_theme_store";

    private SkinInstallGuard() {
    }

    public static boolean isInstallBlocked() {
        PrefEditor prefs = AppPrefs.defaultLog;
        return prefs != null && prefs.getBoolean(KEY_BLOCKED, false);
    }

    /** Shows {@code message}; {@code longHint} keeps it on screen longer. */
    public static void showBlockedDialog(Context context, String message, boolean longHint) {
        if (context == null || message == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, longHint ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
