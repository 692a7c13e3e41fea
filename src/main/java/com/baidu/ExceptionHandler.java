package com.baidu;

import android.util.Log;

/**
 * Takes exceptions that the code catches and goes on after (reflection fallbacks, optional
 * features): writes them to the log, so that they are seen but stop nothing.
 */
public final class ExceptionHandler {
    private static final String TAG = "ExceptionHandler";

    private ExceptionHandler() {
    }

    /** Logs the caught exception. */
    public static void handle(Throwable throwable) {
        if (throwable != null) {
            Log.w(TAG, throwable.toString(), throwable);
        }
    }
}
