/*
 * Wraps android.util.Log behind a global DEBUG switch that starts off and is changed through
 * setDebuggable. Message-only overloads log under the fixed TAG and return nothing. Overloads
 * taking a tag use the caller's tag and return Log's result, or 0 when skipped. Null messages are
 * dropped in every overload that takes a message.
 */
package com.baidu.simeji.util;

import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DebugLog {
    /**
     * Public, static and not volatile. Every logging call reads it at call time, so changing it
     * affects later calls only.
     */
    public static boolean DEBUG = false;
    public static final String TAG = "Facemoji";

    public static void setDebuggable(boolean debuggable) {
        DEBUG = debuggable;
    }

    public static void v(String message) {
        AppMethodBeat.i(48800);
        if (DEBUG && message != null) {
            Log.v(TAG, message);
        }
        AppMethodBeat.o(48800);
    }

    public static void d(String message) {
        AppMethodBeat.i(48746);
        if (DEBUG && message != null) {
            Log.d(TAG, message);
        }
        AppMethodBeat.o(48746);
    }

    /**
     * Only the message is checked for null; the throwable is passed to Log as given.
     */
    public static void d(String message, Throwable throwable) {
        AppMethodBeat.i(48751);
        if (DEBUG && message != null) {
            Log.d(TAG, message, throwable);
        }
        AppMethodBeat.o(48751);
    }

    @Deprecated
    public static void e(String message) {
        AppMethodBeat.i(48775);
        if (DEBUG && message != null) {
            Log.e(TAG, message);
        }
        AppMethodBeat.o(48775);
    }

    public static void e(String message, Throwable throwable) {
        AppMethodBeat.i(48786);
        if (DEBUG && message != null) {
            Log.e(TAG, message, throwable);
        }
        AppMethodBeat.o(48786);
    }

    /**
     * Prints to standard error through printStackTrace rather than through Log, so TAG is not
     * used.
     */
    public static void e(Throwable throwable) {
        AppMethodBeat.i(48767);
        if (DEBUG && throwable != null) {
            throwable.printStackTrace();
        }
        AppMethodBeat.o(48767);
    }

    /**
     * Returns 0 when logging is off or the message is null; otherwise returns Log.v's own return
     * value.
     */
    public static int v(String tag, String message) {
        AppMethodBeat.i(48805);
        if (!DEBUG || message == null) {
            AppMethodBeat.o(48805);
            return 0;
        }
        int log = Log.v(tag, message);
        AppMethodBeat.o(48805);
        return log;
    }

    public static int d(String tag, String message) {
        AppMethodBeat.i(48759);
        if (!DEBUG || message == null) {
            AppMethodBeat.o(48759);
            return 0;
        }
        int d = Log.d(tag, message);
        AppMethodBeat.o(48759);
        return d;
    }

    public static int d(String tag, String message, Throwable throwable) {
        AppMethodBeat.i(48764);
        if (!DEBUG || message == null) {
            AppMethodBeat.o(48764);
            return 0;
        }
        int d = Log.d(tag, message, throwable);
        AppMethodBeat.o(48764);
        return d;

    }

    public static int e(String tag, String message) {
        AppMethodBeat.i(48782);
        if (!DEBUG || message == null) {
            AppMethodBeat.o(48782);
            return 0;
        }
        int e = Log.e(tag, message);
        AppMethodBeat.o(48782);
        return e;

    }

    public static int e(String tag, String message, Throwable throwable) {
        AppMethodBeat.i(48791);
        if (!DEBUG || message == null) {
            AppMethodBeat.o(48791);
            return 0;
        }

        int e = Log.e(tag, message, throwable);
        AppMethodBeat.o(48791);
        return e;

    }
}
