package com.baidu;

/** The id of a download's notice: its kind in the high byte, the task's index below. */
public final class DownloadIdResolver {
    private DownloadIdResolver() {
    }

    public static int resolve(byte kind, int index) {
        return (kind << 24) | (index & 0xffffff);
    }
}
