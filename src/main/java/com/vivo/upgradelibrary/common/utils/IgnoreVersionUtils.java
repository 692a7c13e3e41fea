package com.vivo.upgradelibrary.common.utils;

import android.content.SharedPreferences;

import com.vivo.upgradelibrary.common.sharedpreference.SharedPreferenceHolder;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

import java.util.Map;

/**
 * What the user chose in an automatic upgrade dialog: to ignore one version ("ignore this
 * version", kept per version code), or to be reminded later (no dialog for the chosen number of
 * days). The checks the user asks for himself never read them.
 */
public final class IgnoreVersionUtils {
    private static final String IGNORE_STATE = "vivo_upgrade_dialog_ignore_state_";
    private static final long DAY = 24L * 60 * 60 * 1000;

    private IgnoreVersionUtils() {
    }

    /** True when the user ignored this version, or asked to be reminded later and the days are not over. */
    public static boolean isIgnored(AppUpdateInfo info) {
        SharedPreferences preferences = SharedPreferenceHolder.manager.preferences;
        if (info == null || preferences == null) {
            return false;
        }
        if (preferences.getBoolean(IGNORE_STATE + info.vercode, false)) {
            return true;
        }
        int days = preferences.getInt("vivo_upgrade_pref_normal_mode_ignore_by_days", -1);
        long start = preferences.getLong("vivo_upgrade_pref_normal_mode_ignore_start_time", 0L);
        return days > 0 && System.currentTimeMillis() - start < days * DAY;
    }

    public static boolean isIgnoreVersion(AppUpdateInfo info) {
        return isIgnored(info);
    }

    public static boolean isVersionIgnored(AppUpdateInfo info) {
        return isIgnored(info);
    }

    /** A normal upgrade (level 1) may be ignored; the dialog then offers the check box. */
    public static boolean shouldShowIgnoreState(AppUpdateInfo info) {
        return info != null && info.level == 1;
    }

    public static boolean canIgnoreVersion(AppUpdateInfo info) {
        return shouldShowIgnoreState(info);
    }

    /** A version's choice is the only one kept: the choices about older versions are dropped. */
    public static void initIgnoreState(long vercode, SharedPreferences.Editor editor) {
        SharedPreferences preferences = SharedPreferenceHolder.manager.preferences;
        if (preferences == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getKey().startsWith(IGNORE_STATE) && !entry.getKey().equals(IGNORE_STATE + vercode)) {
                editor.remove(entry.getKey());
            }
        }
    }
}
