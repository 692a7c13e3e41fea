package com.baidu;

import com.baidu.input.theme.ThemeInfo;

/**
 * Keeps the outcome of the last skin download: its result code and the skin it was for, so the
 * screens and the statistics can read how the last download went.
 */
public final class SkinDownloadTracker {
    private static int lastResultCode = -1;
    private static String lastThemeId;

    private SkinDownloadTracker() {
    }

    /** Records a finished download (any result code). */
    public static synchronized void track(SkinTaskManager.SkinDownloadResult result) {
        if (result == null) {
            return;
        }
        lastResultCode = result.resultCode;
        ThemeInfo theme = result.themeInfo != null ? result.themeInfo : result.theme;
        lastThemeId = theme != null ? theme.id : null;
    }

    /** The result code of the last download, or -1 when none finished yet. */
    public static synchronized int getLastResultCode() {
        return lastResultCode;
    }

    /** The id of the skin of the last download, or null. */
    public static synchronized String getLastThemeId() {
        return lastThemeId;
    }
}
