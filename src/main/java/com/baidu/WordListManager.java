package com.baidu;

import java.io.File;

/**
 * Keeps the word list the keyboard loaded last (its file and the app it belongs to), so that
 * reports can tell which list was in use.
 */
public class WordListManager {
    private volatile WordListInfo info;
    /** The file and app of the list loaded last, null before one is loaded. */
    private volatile File file;
    private volatile String appName;

    /** The list was loaded from the file for the app. */
    public void onLoaded(String appName, File file) {
        this.appName = appName;
        this.file = file;
        info = new WordListInfo(appName, file != null && file.exists() ? file.length() : -1L);
    }

    /** Reads the list's file again (its size may have changed since it was loaded); nothing before one is loaded. */
    public void refresh() {
        if (appName == null && file == null) {
            return;
        }
        onLoaded(appName, file);
    }

    /** The list in use, or null before one is loaded. */
    public WordListInfo getWordListInfo() {
        return info;
    }
}
