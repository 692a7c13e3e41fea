/*
 * Stand-in for the cashier SDK's log: lines go to android.util.Log, the debug ones only while
 * debug is set.
 */
package com.baidu;

import android.util.Log;

public final class ErrorLogger2 {
    private static final String TAG = "PolyPay";
    public static volatile boolean debug;

    private ErrorLogger2() {
    }

    public static void log(String message) {
        if (debug) {
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, String.valueOf(message), error);
    }
}
