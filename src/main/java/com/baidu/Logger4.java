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
}
