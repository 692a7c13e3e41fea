package com.baidu.input.ad.impl;

import android.util.Log;

/**
 * The ad module's log: every ad platform (Pangolin, QQ union, Mob, the app's own ad exchange) and
 * the ad strategies write what they load, show and fail through it, under the tag "AdLog" with the
 * caller's own tag in front of the message. Kotlin callers use the static methods (d, e, i, v,
 * log, error, info); Java callers reach the same methods through {@link #INSTANCE} (also named
 * Companion and a), and the {@code ...$default} forms take the optional throwable the way
 * compiled Kotlin passes it (a mask of the arguments left out, then a marker).
 */
public final class AdLog {
    public static final String TAG = "AdLog";

    public static final AdLog INSTANCE = new AdLog();
    public static final AdLog Companion = INSTANCE;
    public static final AdLog a = INSTANCE;

    private AdLog() {
    }

    private static String text(String tag, String msg) {
        return "[" + tag + "] " + msg;
    }

    public static void v(String tag, String msg) {
        Log.v(TAG, text(tag, msg));
    }

    public static void d(String tag, String msg) {
        Log.d(TAG, text(tag, msg));
    }

    public static void d(String tag, String msg, Throwable tr) {
        Log.d(TAG, text(tag, msg), tr);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(TAG, text(tag, msg));
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void a(String tag, String msg) {
        i(tag, msg);
    }

    public static void log(String tag, String msg) {
        i(tag, msg);
    }

    public static void log(String tag, String msg, Throwable tr) {
        if (tr == null) {
            i(tag, msg);
        } else {
            Log.i(TAG, text(tag, msg), tr);
        }
    }

    public static void logWithThrowable(String tag, String msg, Throwable tr) {
        log(tag, msg, tr);
    }

    public static void warn(String tag, String msg, Throwable tr) {
        if (tr == null) {
            Log.w(TAG, text(tag, msg));
        } else {
            Log.w(TAG, text(tag, msg), tr);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(TAG, text(tag, msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(TAG, text(tag, msg), tr);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable tr) {
        if (tr == null) {
            e(tag, msg);
        } else {
            e(tag, msg, tr);
        }
    }

    /** {@link #log(String, String, Throwable)} with the throwable left out when bit 4 of mask is set. */
    public static void log(AdLog log, String tag, String msg, Throwable tr, int mask, Object marker) {
        log(tag, msg, (mask & 4) != 0 ? null : tr);
    }

    public static void log$default(AdLog log, String tag, String msg, Throwable tr, int mask, Object marker) {
        log(log, tag, msg, tr, mask, marker);
    }

    public static void logWithDefaults(AdLog log, String tag, String msg, Throwable tr, int mask, Object marker) {
        log(log, tag, msg, tr, mask, marker);
    }

    public static void logWithThrowable$default(AdLog log, String tag, String msg, Throwable tr, int mask, Object marker) {
        log(log, tag, msg, tr, mask, marker);
    }

    public static void warn$default(AdLog log, String tag, String msg, Throwable tr, int mask, Object marker) {
        warn(tag, msg, (mask & 4) != 0 ? null : tr);
    }
}
