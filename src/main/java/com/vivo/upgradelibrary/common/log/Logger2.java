package com.vivo.upgradelibrary.common.log;

import android.util.Log;

/**
 * Static log facade of the vivo upgrade library: each call writes one line to the Android log,
 * under the caller's tag prefixed with "VivoUpgrade.", at the level its name says.
 */
public final class Logger2 {
    private static final String PREFIX = "VivoUpgrade.";

    private Logger2() {
    }

    /** Logs msg at debug level. */
    public static void debug(String tag, String msg) {
        Log.d(PREFIX + tag, msg);
    }

    /** Logs msg at debug level with the throwable's stack trace. */
    public static void debug(String tag, String msg, Throwable tr) {
        Log.d(PREFIX + tag, msg, tr);
    }

    /** Logs msg at info level. */
    public static void info(String tag, String msg) {
        Log.i(PREFIX + tag, msg);
    }

    /** Logs msg at error level. */
    public static void error(String tag, String msg) {
        Log.e(PREFIX + tag, msg);
    }

    /** Logs msg at error level with the throwable's stack trace. */
    public static void error(String tag, String msg, Throwable tr) {
        Log.e(PREFIX + tag, msg, tr);
    }

    /** Logs msg at warning level. */
    public static void warn(String tag, String msg) {
        Log.w(PREFIX + tag, msg);
    }

    /** Logs msg at info level with the throwable's stack trace. */
    public static void info(String tag, String msg, Throwable tr) {
        Log.i(PREFIX + tag, msg, tr);
    }

    /** Logs msg at the library's plain level (info). */
    public static void log(String tag, String msg) {
        Log.i(PREFIX + tag, msg);
    }

    /** Logs msg at the library's plain level (info) with the throwable's stack trace. */
    public static void log(String tag, String msg, Throwable tr) {
        Log.i(PREFIX + tag, msg, tr);
    }
}
