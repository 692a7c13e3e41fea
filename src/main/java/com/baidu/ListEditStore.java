package com.baidu;

/**
 * The lists that the user edited for the list keyboards (one per type group), kept in the default
 * preferences one entry per line.
 */
public final class ListEditStore {
    private static final String KEY_PREFIX = "list_edit_";

    private ListEditStore() {
    }

    /** The user's list for the type group, or null when none was saved. */
    public static String[] getItems(byte typeGroup) {
        PrefEditor prefs = AppPrefs.defaultLog;
        if (prefs == null) {
            return null;
        }
        String joined = prefs.getString(KEY_PREFIX + typeGroup, null);
        return joined == null ? null : joined.split("\n", -1);
    }

    /** Saves the user's list for the type group; null removes it. */
    public static void setItems(byte typeGroup, String[] items) {
        PrefEditor prefs = AppPrefs.defaultLog;
        if (prefs == null) {
            return;
        }
        if (items == null) {
            prefs.remove(KEY_PREFIX + typeGroup).apply();
        } else {
            prefs.putString(KEY_PREFIX + typeGroup, String.join("\n", items)).apply();
        }
    }
}
