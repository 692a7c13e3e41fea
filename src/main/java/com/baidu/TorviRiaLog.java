package com.baidu;

import android.util.Log;

/**
 * Log front for the widget and resource-map helpers (VCollectionUtils, VDisplayUtils, RmsManager
 * and their kin). Each call goes to {@link Log} under the caller's tag; the "WithCaller" forms
 * take their tag from the calling class and method. Debug output is written only while
 * {@link #debugEnabled} holds.
 */
public final class TorviRiaLog {

    /** Tag under which debug logging is switched on with {@code setprop log.tag.TorviRia D}. */
    public static final String TAG = "TorviRia";

    /** Whether debug output is written; read once when the class loads. */
    public static boolean debugEnabled = isLoggable();

    /** Same switch as {@link #debugEnabled}, under the name some callers use. */
    public static boolean isDebug = debugEnabled;

    /** Same switch as {@link #debugEnabled}, under the name some callers use. */
    public static boolean DEBUG = debugEnabled;

    private TorviRiaLog() {
    }

    private static boolean isLoggable() {
        try {
            return Log.isLoggable(TAG, Log.DEBUG);
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static void logDebug(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void logDebugWithException(String tag, String msg, Throwable e) {
        if (debugEnabled) {
            Log.d(tag, String.valueOf(msg), e);
        }
    }

    public static void logDebugWithThrowable(String tag, String msg, Throwable e) {
        logDebugWithException(tag, msg, e);
    }

    /** Same as {@link #logDebug}. */
    public static void debug(String tag, String msg) {
        logDebug(tag, msg);
    }

    /** Same as {@link #logInfo}. */
    public static void info(String tag, String msg) {
        logInfo(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logWarn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logErrorWithThrowable(String tag, String msg, Throwable e) {
        Log.e(tag, String.valueOf(msg), e);
    }

    public static void logDebugWithCaller(String msg) {
        if (debugEnabled) {
            Log.d(callerTag(), String.valueOf(msg));
        }
    }

    public static void logInfoWithCaller(String msg) {
        Log.i(callerTag(), String.valueOf(msg));
    }

    public static void logErrorWithCaller(String msg) {
        Log.e(callerTag(), String.valueOf(msg));
    }

    /**
     * The simple class name and method of the first stack frame outside this class, such as
     * "VToolbar.setTitle"; TAG when there is none.
     */
    private static String callerTag() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        for (StackTraceElement element : trace) {
            String cls = element.getClassName();
            if (!cls.equals(TorviRiaLog.class.getName())) {
                return cls.substring(cls.lastIndexOf('.') + 1) + "." + element.getMethodName();
            }
        }
        return TAG;
    }
}
