package com.vivo.ic.webview;

import android.os.Build;

/** The build of the system this web view runs on. */
public final class BuildInfo {
    private BuildInfo() {
    }

    /** Whether the system is a debug build (eng or userdebug). */
    public static boolean isDebug() {
        return "eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE);
    }
}
