package com.baidu;

import android.util.Log;

import com.baidu.input.theme.ThemeInfo;

/**
 * Reports a failure under its statistics code with a message. Reports go to the log under the tag
 * "StatLogger".
 */
public class StatLogger {
    public static final String TAG = "StatLogger";

    public static void report(int code, String message) {
        Log.w(TAG, code + ": " + message);
    }

    /**
     * Reports a failure of applying a theme: the theme's token goes before the message, as
     * "token|message" ("null" when no theme is given).
     */
    public static void report(int code, ThemeInfo theme, String message) {
        report(code, (theme == null ? "null" : theme.token) + "|" + message);
    }

    /** Reports the event with its fields joined by "|" (a payment channel's code, order and error). */
    public static void log(int code, String... fields) {
        report(code, String.join("|", fields));
    }
}
