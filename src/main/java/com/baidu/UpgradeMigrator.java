package com.baidu;

import android.content.Context;

import java.io.File;

/**
 * Moves the data that an older version kept in other places to where the current version reads
 * it, after a version change: files in the app's files folder are renamed.
 */
public final class UpgradeMigrator {
    /**
     * Pairs {old name, new name} of files in the app's files folder: none, so the list is empty.
     */
    public static final String[][] MOVED_FILES = {};

    private UpgradeMigrator() {
    }

    /** Renames each old file that exists to its new name, unless a file of the new name exists. */
    public static void migrate(Context context) {
        if (context == null) {
            return;
        }
        File dir = context.getFilesDir();
        for (String[] pair : MOVED_FILES) {
            File from = new File(dir, pair[0]);
            File to = new File(dir, pair[1]);
            if (from.exists() && !to.exists()) {
                File parent = to.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                from.renameTo(to);
            }
        }
    }
}
