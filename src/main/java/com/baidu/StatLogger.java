package com.baidu;

import android.util.Log;

/**
 * Reports a failure under its statistics code with a message. Reports go to the log under the tag
 * "StatLogger".
 */
public class StatLogger {
    public static final String TAG = "StatLogger";

    public static void report(int code, String message) {
        Log.w(TAG, code + ": " + message);
    }
}
