package com.baidu;

import android.util.Log;

/** Debug logging of the widget and start-up code; written only while {@link #enabled} holds. */
public final class DebugLogger {
    /** Whether debug output is written (the TorviRia log switch). */
    public static boolean enabled = TorviRiaLog.debugEnabled;

    private DebugLogger() {
    }

    /** Writes a debug line while logging is enabled. */
    public static void log(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
