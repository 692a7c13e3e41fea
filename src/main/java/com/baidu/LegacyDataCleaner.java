package com.baidu;

import android.content.Context;

import java.io.File;

/**
 * Removes what older versions left behind and the current one no longer reads, after a version
 * change: files in the app's files folder and keys of the settings store.
 */
public final class LegacyDataCleaner {
    /**
     * Names of the old files in the app's files folder: none, so the list is empty.
     */
    public static final String[] LEGACY_FILES = {};
    /** Old keys of the settings store: none, so the list is empty. */
    public static final String[] LEGACY_KEYS = {};

    private LegacyDataCleaner() {
    }

    /** Deletes the old files (a folder with all it holds). */
    public static void cleanFiles(Context context) {
        if (context == null) {
            return;
        }
        File dir = context.getFilesDir();
        for (String name : LEGACY_FILES) {
            File file = new File(dir, name);
            if (file.exists()) {
                FileUtils8.forceDelete(file);
            }
        }
    }

    /** Removes the old keys from the settings store. */
    public static void cleanPrefs(Context context) {
        PreferenceStore store = AppPrefs.legacyLog;
        if (store == null || LEGACY_KEYS.length == 0) {
            return;
        }
        for (String key : LEGACY_KEYS) {
            store.remove(key);
        }
        store.apply();
    }
}
