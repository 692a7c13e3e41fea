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

    /** Switch for the debug-level messages below (logDebug...); off by default. */
    public static boolean debugEnabled;

    /** A debug message, while {@link #debugEnabled} is on. */
    public static void logDebug(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    /** A debug message with the exception's stack, while {@link #debugEnabled} is on. */
    public static void logDebugWithException(String tag, String msg, Throwable e) {
        if (debugEnabled) {
            Log.d(tag, String.valueOf(msg), e);
        }
    }

    /** An info message. */
    public static void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /** An error message. */
    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** A debug message tagged with the calling class and method, while {@link #debugEnabled} is on. */
    public static void logDebugWithCaller(String msg) {
        if (debugEnabled) {
            StackTraceElement caller = callerOf();
            Log.d(tagOf(caller), caller.getMethodName() + ": " + msg);
        }
    }

    /** An info message tagged with the calling class and method. */
    public static void logInfoWithCaller(String msg) {
        StackTraceElement caller = callerOf();
        Log.i(tagOf(caller), caller.getMethodName() + ": " + msg);
    }

    /** An error message tagged with the calling class and method. */
    public static void logErrorWithCaller(String msg) {
        StackTraceElement caller = callerOf();
        Log.e(tagOf(caller), caller.getMethodName() + ": " + msg);
    }

    /** The frame of whoever called the *WithCaller method. */
    private static StackTraceElement callerOf() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        return stack.length > 2 ? stack[2] : stack[stack.length - 1];
    }

    private static String tagOf(StackTraceElement frame) {
        String cls = frame.getClassName();
        return cls.substring(cls.lastIndexOf('.') + 1);
    }
}
