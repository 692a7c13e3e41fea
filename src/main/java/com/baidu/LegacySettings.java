package com.baidu;

/**
 * Settings that older versions kept under other keys of the settings store: on an upgrade from
 * such a version, each value moves to its current key.
 */
public final class LegacySettings {
    /**
     * Pairs {old key, new key} of boolean settings: none, so the list is empty.
     */
    public static final String[][] RENAMED_KEYS = {};

    private LegacySettings() {
    }

    /** Copies each old value that is set to its new key and removes the old key. */
    public static void migrate() {
        PreferenceStore store = AppPrefs.legacyLog;
        if (store == null || RENAMED_KEYS.length == 0) {
            return;
        }
        for (String[] pair : RENAMED_KEYS) {
            if (store.contains(pair[0])) {
                store.putBoolean(pair[1], store.getBoolean(pair[0], false));
                store.remove(pair[0]);
            }
        }
        store.apply();
    }
}
