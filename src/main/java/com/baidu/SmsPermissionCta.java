package com.baidu;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The CTA state of the SMS permission (type 1024, READ_SMS), asked for to fill in verification
 * codes. Its explanation is shown a limited number of times, and not after the permission was
 * once requested; the counts are kept in the app's preferences.
 */
public class SmsPermissionCta implements PanelState {
    /** Permission type of SMS, as the permission manager numbers it. */
    public static final int TYPE = 1024;
    /** How many times the explanation is shown at most. */
    public static final int MAX_SHOWN = 3;
    private static final String PREFS = "sms_permission_cta";
    private static final String KEY_SHOWN = "shown_count";
    private static final String KEY_REQUESTED = "requested";
    private static final String[] TAGS = {"android.permission.READ_SMS"};

    private boolean active;

    private static SharedPreferences prefs() {
        Context context = AppConfig3.getAppContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Whether the explanation may be shown: the permission was never requested and the
     * explanation was shown fewer than MAX_SHOWN times.
     */
    public static boolean shouldShowCta() {
        SharedPreferences p = prefs();
        if (p == null) {
            return false;
        }
        return !p.getBoolean(KEY_REQUESTED, false) && p.getInt(KEY_SHOWN, 0) < MAX_SHOWN;
    }

    /** Counts one more showing of the explanation. */
    public static void incrementCtaShownCount() {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putInt(KEY_SHOWN, p.getInt(KEY_SHOWN, 0) + 1).apply();
        }
    }

    /** Notes that the permission has been requested. */
    public static void markRequested() {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putBoolean(KEY_REQUESTED, true).apply();
        }
    }

    @Override
    public int getCount() {
        return TYPE;
    }

    @Override
    public String[] getTags() {
        return TAGS.clone();
    }

    /** The state takes part while its explanation may be shown. */
    @Override
    public boolean isEnabled() {
        return shouldShowCta();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    /** Visible (nothing to ask for) once READ_SMS is granted. */
    @Override
    public boolean isVisible() {
        Context context = AppConfig3.getAppContext();
        return context != null && PermissionUtils2.hasPermission(context, TAGS[0]);
    }

    @Override
    public void reset() {
        active = false;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    /** Whether the state's explanation is the one being shown. */
    public boolean isActive() {
        return active;
    }
}
