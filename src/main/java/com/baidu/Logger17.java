package com.baidu;

import android.util.Log;

/**
 * Log facade of the light-effect and drawing code: each call writes one line to android.util.Log
 * at its level. {@code debug}/{@code d}, {@code info}, {@code error}/{@code e} are the level
 * names that callers use; an optional Throwable is logged with its stack trace.
 */
public final class Logger17 {

    private Logger17() {
    }

    /** Debug line. */
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** Debug line with the stack trace of tr. */
    public static void d(String tag, String msg, Throwable tr) {
        Log.d(tag, msg, tr);
    }

    /** Debug line (same as {@link #d(String, String)}). */
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** Info line. */
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    /** Error line. */
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /** Error line (same as {@link #e(String, String)}). */
    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    /** Debug line (same as {@link #d(String, String)}). */
    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** Warning line. */
    public static void logWarning(String tag, String msg) {
        Log.w(tag, msg);
    }

    /** Info line (same as {@link #info(String, String)}). */
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    /** Warning line (same as {@link #logWarning(String, String)}). */
    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    /** Error line with the stack trace of tr. */
    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    /** Info line (same as {@link #info(String, String)}): the plain log call of the effect code. */
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    /** Warning line (same as {@link #w(String, String)}). */
    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    /** Debug line (the short name that some callers use; same as {@link #d(String, String)}). */
    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** Info line (the short name that some callers use; same as {@link #i(String, String)}). */
    public static void c(String tag, String msg) {
        Log.i(tag, msg);
    }
}
