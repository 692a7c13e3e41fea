package com.baidu;

import android.util.Log;

/**
 * Static logger for caught exceptions: writes the throwable with its stack trace to the Android log
 * under one common tag.
 */
public final class Logger11 {
    private static final String TAG = "ImeLog";

    private Logger11() {
    }

    /**
     * Logs a caught throwable at warning level; a null throwable is ignored.
     */
    public static void log(Throwable throwable) {
        if (throwable != null) {
            Log.w(TAG, throwable.toString(), throwable);
        }
    }

    /**
     * Logs an exception at error level; a null throwable is ignored.
     */
    public static void logException(Throwable throwable) {
        if (throwable != null) {
            Log.e(TAG, throwable.toString(), throwable);
        }
    }

    /**
     * Logs a message at info level under the given tag.
     */
    public static void c(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * Logs a message at debug level under the given tag.
     */
    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** Logs a message at info level under the common tag (same as logMessage). */
    public static void log(String msg) {
        logMessage(msg);
    }

    /**
     * Logs a message at debug level under the given tag (same as debug).
     */
    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    /**
     * Logs a formatted message (String.format with args) at debug level under the given tag.
     */
    public static void d(String tag, String format, Object... args) {
        String msg;
        try {
            msg = String.format(format, args);
        } catch (RuntimeException e) {
            msg = format;
        }
        debug(tag, msg);
    }

    /**
     * Logs a caught throwable with its stack trace (same as log).
     */
    public static void printStackTrace(Throwable throwable) {
        log(throwable);
    }

    /**
     * Logs a message and a throwable at error level under the given tag.
     */
    public static void error(String tag, String msg, Throwable throwable) {
        Log.e(tag, String.valueOf(msg), throwable);
    }

    /**
     * Logs an error: a throwable with its stack trace, anything else as its text.
     */
    public static void logError(Object error) {
        if (error instanceof Throwable) {
            logException((Throwable) error);
        } else if (error != null) {
            Log.e(TAG, String.valueOf(error));
        }
    }

    /**
     * Logs a message at info level under the common tag.
     */
    public static void logMessage(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /**
     * Logs a message at debug level under the given tag (same as debug).
     */
    public static void log(String tag, String msg) {
        debug(tag, msg);
    }
}
