package com.baidu;

import android.util.Log;

/**
 * Static log facade of the keyboard code: each call writes one line to the Android log under the
 * given tag (or "bdimelog" when the caller names none) at the level its name says. Throwables are
 * written with their stack trace; {@link #report} and {@link #logException} do the same at error
 * level.
 */
public final class Logger5 {
    /** Tag used when the caller gives none. */
    public static final String DEFAULT_TAG = "bdimelog";

    private Logger5() {
    }

    private static String text(Object message) {
        return String.valueOf(message);
    }

    // ---- debug ----

    public static void log(String tag, Object message) {
        Log.d(tag, text(message));
    }

    public static void debug(String tag, Object message) {
        Log.d(tag, text(message));
    }

    public static void debug(String tag, Throwable throwable, String message) {
        Log.d(tag, message, throwable);
    }

    public static void d(String tag, Object message) {
        Log.d(tag, text(message));
    }

    public static void logDebug(String tag, Object message) {
        Log.d(tag, text(message));
    }

    public static void logWithTag(String tag, Object message) {
        Log.d(tag, text(message));
    }

    /** Step of a multi-step process (skin loading and the like). */
    public static void logStep(String tag, Object message) {
        Log.d(tag, text(message));
    }

    public static void trace(String tag, Object message) {
        Log.d(tag, text(message));
    }

    public static void write(String tag, Object message) {
        Log.d(tag, text(message));
    }

    public static void c(String tag, Object message) {
        Log.d(tag, text(message));
    }

    public static void verbose(String tag, Object message) {
        Log.v(tag, text(message));
    }

    // ---- info ----

    public static void info(String message) {
        Log.i(DEFAULT_TAG, text(message));
    }

    public static void info(String tag, Object message) {
        Log.i(tag, text(message));
    }

    public static void logInfo(String tag, Object message) {
        Log.i(tag, text(message));
    }

    /** Info line of one module inside a feature: "module: message" under the feature's tag. */
    public static void moduleInfo(String tag, String module, Object message) {
        Log.i(tag, module + ": " + text(message));
    }

    // ---- warn ----

    public static void warn(String message) {
        Log.w(DEFAULT_TAG, text(message));
    }

    public static void warn(String tag, Object message) {
        Log.w(tag, text(message));
    }

    // ---- error ----

    public static void error(String tag, Object message) {
        Log.e(tag, text(message));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void error(Throwable throwable) {
        Log.e(DEFAULT_TAG, Log.getStackTraceString(throwable));
    }

    public static void e(Throwable throwable) {
        error(throwable);
    }

    public static void e(String tag, Object message) {
        Log.e(tag, text(message));
    }

    public static void b(String tag, Object message) {
        Log.e(tag, text(message));
    }

    public static void logError(String tag, Object message) {
        Log.e(tag, text(message));
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    /** Error line for a throwable, with a message of the caller's. */
    public static void a(Throwable throwable, String message) {
        Log.e(DEFAULT_TAG, message, throwable);
    }

    // ---- throwables ----

    public static void log(Throwable throwable) {
        error(throwable);
    }

    public static void logException(Throwable throwable) {
        error(throwable);
    }

    public static void printStackTrace(Throwable throwable) {
        error(throwable);
    }

    public static void report(Throwable throwable) {
        error(throwable);
    }

    // ---- added for the input-method and light-effect callers ----

    /** Whether callers should build and write their detailed debug lines. */
    public static boolean debugEnabled = Log.isLoggable(DEFAULT_TAG, Log.DEBUG);

    /** Debug line under the default tag. */
    public static void c(Object message) {
        Log.d(DEFAULT_TAG, text(message));
    }

    public static void i(String tag, Object message) {
        Log.i(tag, text(message));
    }

    public static void w(String tag, Object message) {
        Log.w(tag, text(message));
    }

    /** Debug line with the throwable's stack trace. */
    public static void logDebugWithException(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }
}
