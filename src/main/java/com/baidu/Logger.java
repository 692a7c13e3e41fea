package com.baidu;

import android.util.Log;

/**
 * The project's log helper: tagged messages at debug, info, warn and error level through
 * android.util.Log (short names d/i/e alias the long ones). Calls without a tag log under "Ime".
 */
public final class Logger {
    /** Tag used by the calls that pass only a message. */
    public static final String DEFAULT_TAG = "Ime";

    /**
     * The lowest android.util.Log priority logged; the main log's config sets it
     * ({@link DefaultLogService}), Integer.MAX_VALUE when the main log is off.
     */
    private static volatile int minPriority = Log.DEBUG;

    private Logger() {
    }

    public static void setMinPriority(int priority) {
        minPriority = priority;
    }

    public static boolean isLoggable(int priority) {
        return priority >= minPriority;
    }

    public static void debug(String tag, String msg) {
        if (!isLoggable(Log.DEBUG)) {
            return;
        }
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg, Throwable tr) {
        if (!isLoggable(Log.DEBUG)) {
            return;
        }
        Log.d(tag, String.valueOf(msg), tr);
    }

    public static void info(String tag, String msg) {
        if (!isLoggable(Log.INFO)) {
            return;
        }
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        if (!isLoggable(Log.WARN)) {
            return;
        }
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        if (!isLoggable(Log.ERROR)) {
            return;
        }
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable tr) {
        if (!isLoggable(Log.ERROR)) {
            return;
        }
        Log.e(tag, String.valueOf(msg), tr);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void w(String tag, String msg) {
        warn(tag, msg);
    }

    public static void e(String msg) {
        error(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        error(tag, msg, tr);
    }

    /** Logs a message at debug level under the default tag. */
    public static void log(String msg) {
        debug(DEFAULT_TAG, msg);
    }

    /** Logs a tagged message at debug level. */
    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logDebug(String msg) {
        debug(DEFAULT_TAG, msg);
    }

    public static void logDebug(String tag, String msg) {
        debug(tag, msg);
    }

    /** Simple name of the skin loader (skin provider) in use; logged with skin errors. Null until one is chosen. */
    public static String skinLoaderName;
}
