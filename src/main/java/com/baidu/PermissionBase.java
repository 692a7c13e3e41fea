package com.baidu;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One runtime permission request of the keyboard: which permissions it asks for, whether they are
 * required, the request code it goes out with, and whether the feature that needs them is
 * switched on. That switch is kept per request code in the app's preferences.
 */
public abstract class PermissionBase {
    private static final String PREFS = "permission_base";

    public abstract String[] getPermissions();

    public abstract boolean isOptional();

    /** Whether every permission of the request is granted. */
    public abstract boolean checkPermissions();

    public abstract void resetState();

    public abstract void setChecked(boolean isChecked);

    public abstract int getRequestCode();

    public abstract boolean isRequired();

    /** Whether the feature that needs this request is switched on; off until set. */
    public boolean isEnabled() {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.getBoolean(key(), false);
    }

    public void setEnabled(boolean enabled) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putBoolean(key(), enabled).apply();
        }
    }

    private String key() {
        return "enabled_" + getRequestCode();
    }

    private static SharedPreferences prefs() {
        Context context = AppContext.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
