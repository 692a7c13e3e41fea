package com.baidu;

import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 日志工具类
 */
public final class Logger4 {
    /**
     * A static switch for both methods. While it is false, no stack walk or string building
     * happens.
     */
    public static boolean enabled;

    public static void debug(String tag, String msg) {
        AppMethodBeat.i(113475);
        if (enabled) {
            // Frame 3 is taken as the caller of debug. It depends on call depth, so routing calls
            // through another helper would log that helper instead.
            StackTraceElement ste = Thread.currentThread().getStackTrace()[3];

            StringBuilder builder = new StringBuilder();

            builder.append(ste.getFileName()).append("(").append(ste.getLineNumber()).append(")");

            // 加上调用你logger的函数名称
            builder.append(' ').append(ste.getMethodName());

            Log.d(tag, builder.toString() + ": " + msg);
        }
        AppMethodBeat.o(113475);
    }

    public static void error(String tag, String msg) {
        AppMethodBeat.i(113484);
        if (enabled) {
            StackTraceElement ste = Thread.currentThread().getStackTrace()[3];

            StringBuilder builder = new StringBuilder();

            builder.append(ste.getFileName()).append("(").append(ste.getLineNumber()).append(")");

            builder.append(' ').append(ste.getMethodName());

            Log.e(tag, builder.toString() + ": " + msg);
        }
        AppMethodBeat.o(113484);
    }

    /**
     * Switch of the debug-level messages below (logDebug, logDebugWithException,
     * logDebugWithCaller); callers also test it before building costly messages.
     */
    public static boolean debugEnabled;

    public static void logDebug(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void logDebugWithException(String tag, String msg, Throwable tr) {
        if (debugEnabled) {
            Log.d(tag, String.valueOf(msg), tr);
        }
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

    /** Logs at debug level under the calling class's simple name. */
    public static void logDebugWithCaller(String msg) {
        if (debugEnabled) {
            Log.d(callerTag(), String.valueOf(msg));
        }
    }

    /** Logs at info level under the calling class's simple name. */
    public static void logInfoWithCaller(String msg) {
        Log.i(callerTag(), String.valueOf(msg));
    }

    /** Logs at error level under the calling class's simple name. */
    public static void logErrorWithCaller(String msg) {
        Log.e(callerTag(), String.valueOf(msg));
    }

    /** Frame 4 is the caller of the *WithCaller method that called this. */
    private static String callerTag() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        if (trace.length <= 4) {
            return "Logger4";
        }
        String name = trace[4].getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
