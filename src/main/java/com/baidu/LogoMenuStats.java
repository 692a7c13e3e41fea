package com.baidu;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * What the logo menu's banners have shown and what the user closed, kept in the app's
 * preferences: the ids whose red dot has already been shown (so it is not shown again) and the
 * ids of the banners that the user closed.
 */
public final class LogoMenuStats {
    private static final String PREFS_NAME = "logo_menu_stats";
    private static final String KEY_SHOWN_RED_DOT_IDS = "shown_red_dot_ids";
    private static final String KEY_CLOSED_IDS = "closed_banner_ids";
    private static final String SEPARATOR = ",";

    private LogoMenuStats() {
    }

    private static SharedPreferences prefs() {
        return AppConfig3.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static List<String> readIds(String key) {
        String stored = prefs().getString(key, "");
        List<String> ids = new ArrayList<>();
        if (!TextUtils.isEmpty(stored)) {
            for (String id : stored.split(SEPARATOR)) {
                if (!id.isEmpty()) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    private static void writeIds(String key, Iterable<String> ids) {
        prefs().edit().putString(key, TextUtils.join(SEPARATOR, ids)).apply();
    }

    /** The ids whose red dot has been shown, as saved last; empty when none were saved. */
    public static List<String> getShownRedDotIds() {
        return readIds(KEY_SHOWN_RED_DOT_IDS);
    }

    /** Replaces the saved ids whose red dot has been shown (an empty list clears them). */
    public static void saveShownRedDotIds(List<String> ids) {
        writeIds(KEY_SHOWN_RED_DOT_IDS, ids == null ? new ArrayList<String>() : ids);
    }

    /** Records that the user closed the banner with this id. */
    public static void report(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Set<String> closed = new LinkedHashSet<>(readIds(KEY_CLOSED_IDS));
        closed.add(id);
        writeIds(KEY_CLOSED_IDS, closed);
    }

}
