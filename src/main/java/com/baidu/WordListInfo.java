package com.baidu;

/**
 * The word list (the app whitelist of suggestions) the keyboard holds now: the app it was made
 * for and the size of its file.
 */
public class WordListInfo {
    private final String appName;
    private final long fileSize;

    public WordListInfo(String appName, long fileSize) {
        this.appName = appName;
        this.fileSize = fileSize;
    }

    public String getAppName() {
        return appName;
    }

    /** The file's size in bytes, -1 when unknown. */
    public long getFileSize() {
        return fileSize;
    }
}
