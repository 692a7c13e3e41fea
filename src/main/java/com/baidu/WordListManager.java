package com.baidu;

import java.io.File;

/**
 * Keeps the word list the keyboard loaded last (its file and the app it belongs to), so that
 * reports can tell which list was in use.
 */
public class WordListManager {
    private volatile WordListInfo info;

    /** The list was loaded from the file for the app. */
    public void onLoaded(String appName, File file) {
        info = new WordListInfo(appName, file != null && file.exists() ? file.length() : -1L);
    }

    /** The list in use, or null before one is loaded. */
    public WordListInfo getWordListInfo() {
        return info;
    }
}
