/*
 * Stand-in for com.baidu.iptcore.util.Logger, the log helper of the native input engine's Java
 * side (the engine library cannot be had). Only the members that the project's code calls.
 */
package com.baidu.iptcore.util;

import android.util.Log;

import com.baidu.Logger8;

/**
 * The engine's log: lines go to the sink that the platform configures, or to logcat while none is
 * set. Tag "iptcore" unless the caller gives one.
 */
public final class Logger {
    private static final String TAG = "iptcore";

    private static volatile Logger8 sink;
    private static volatile boolean tracing;

    private Logger() {
    }

    /** Sends the engine's log lines to {@code logger}; null sends them to logcat. */
    public static void configure(Logger8 logger) {
        sink = logger;
    }

    /**
     * Whether the engine reports its errors to its own server. This stand-in reports nowhere, so
     * the switch has no effect.
     */
    public static void configure(boolean enabled) {
    }

    /** Whether lines about calls into the core ({@link #c}) are written. */
    public static void setTracing(boolean enabled) {
        tracing = enabled;
    }

    /** An error line. */
    public static void e(String msg) {
        Logger8 s = sink;
        if (s != null) {
            s.e(TAG, msg);
        } else {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    /** A line about a call into the core, written while tracing is on. */
    public static void c(String msg) {
        if (tracing) {
            log(TAG, msg);
        }
    }

    /** An info line. */
    public static void log(String msg) {
        log(TAG, msg);
    }

    /** An info line under {@code tag}. */
    public static void log(String tag, String msg) {
        Logger8 s = sink;
        if (s != null) {
            s.i(tag, msg);
        } else {
            Log.i(tag, String.valueOf(msg));
        }
    }

    /** Logs {@code t} with its stack trace as an error line. */
    public static void printStackTrace(Throwable t) {
        e(Log.getStackTraceString(t));
    }
}
