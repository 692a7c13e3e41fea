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
}
