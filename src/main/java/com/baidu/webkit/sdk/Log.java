package com.baidu.webkit.sdk;

/**
 * The web kernel's log: each call goes to the platform log with the same tag and level.
 */
public final class Log {
    private static final String TAG = "webkit";

    private Log() {
    }

    public static int v(String tag, String msg) {
        return android.util.Log.v(tag, msg);
    }

    public static int d(String tag, String msg) {
        return android.util.Log.d(tag, msg);
    }

    public static int d(String tag, String msg, Throwable tr) {
        return android.util.Log.d(tag, msg, tr);
    }

    public static int i(String tag, String msg) {
        return android.util.Log.i(tag, msg);
    }

    public static int w(String tag, String msg) {
        return android.util.Log.w(tag, msg);
    }

    public static int e(String tag, String msg) {
        return android.util.Log.e(tag, msg);
    }

    /** Logs the throwable with its stack trace at warning level. */
    public static void printStackTrace(Throwable t) {
        android.util.Log.w(TAG, android.util.Log.getStackTraceString(t));
    }
}
