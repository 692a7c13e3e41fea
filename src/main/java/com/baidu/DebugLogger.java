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

    /** Writes a debug line with a value after the message. */
    public static void log(String tag, String msg, Object value) {
        log(tag, msg + ": " + value);
    }

    /** Same as {@link #enabled}, under the names other callers read. */
    public static boolean debugEnabled = enabled;
    public static boolean DEBUG = enabled;

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        log(tag, msg);
    }

    /** Writes an info line (always). */
    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    /** Writes an error line (always). */
    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** Writes an error line with the throwable's stack trace (always). */
    public static void logError(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }
}
