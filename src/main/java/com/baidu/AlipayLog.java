/*
 * Sends SDK log messages to an optional callback held in the static logger field, each prefixed
 * with "[AlipaySDK]" and the current time. The four level-named helpers all wrap tag and message
 * with formatTag and pass the result to log, so the level itself never appears in the output.
 * Throwables become text through a StringWriter. When no callback is set, messages are dropped,
 * and any Throwable raised while formatting or delivering is swallowed.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Alipay log
 */
public class AlipayLog {

    /**
     * 日志处理
     */
    public static StringCallback3 logger;

    public static void log(String msg) {
        AppMethodBeat.i(36117);
        try {
            // The field is read once into a local, so a concurrent reset to null between the check
            // and the call cannot reach onResult. The "hh" pattern is a 12-hour clock with no
            // AM/PM marker, so 14:05:09.120 prints as 02:05:09.120.
            StringCallback3 callback = logger;
            if (callback != null) {
                callback.onResult(String.format(
                        "[AlipaySDK] %s %s",
                        new SimpleDateFormat("hh:mm:ss.SSS", Locale.getDefault()).format(new Date()),
                        msg
                ));
            }
        } catch (Throwable e) {
        }
        AppMethodBeat.o(36117);
    }

    public static void logInfo(String tag, String msg) {
        AppMethodBeat.i(36120);
        log(formatTag(tag, msg));
        AppMethodBeat.o(36120);
    }

    public static void logWarn(String tag, String msg) {
        AppMethodBeat.i(36138);
        log(formatTag(tag, msg));
        AppMethodBeat.o(36138);
    }

    public static void logDebug(String tag, String msg) {
        AppMethodBeat.i(36125);
        log(formatTag(tag, msg));
        AppMethodBeat.o(36125);
    }

    public static void logError(String tag, String msg) {
        AppMethodBeat.i(36132);
        log(formatTag(tag, msg));
        AppMethodBeat.o(36132);
    }

    /**
     * A null argument throws NullPointerException here; only logThrowable checks for null first.
     */
    public static String getStackTraceString(Throwable tr) {
        AppMethodBeat.i(36175);
        StringWriter result = new StringWriter();
        tr.printStackTrace(new PrintWriter(result));
        String s = result.toString();
        AppMethodBeat.o(36175);
        return s;
    }

    public static void logWithStack(String tag, String msg, Throwable tr) {
        AppMethodBeat.i(36145);
        // The trace is appended after a single space and keeps its own line breaks.
        log(formatTag(tag, msg) + " " + getStackTraceString(tr));
        AppMethodBeat.o(36145);
    }

    public static void logThrowable(Throwable tr) {
        AppMethodBeat.i(36152);
        // A null Throwable is ignored, and a failure while printing the trace is swallowed.
        if (tr == null) {
            AppMethodBeat.o(36152);
            return;
        }
        try {
            log(getStackTraceString(tr));
        } catch (Throwable ignore) {
        }
        AppMethodBeat.o(36152);
    }

    /**
     * 换成日志标签
     */
    public static String formatTag(String name, String body) {
        AppMethodBeat.i(36167);
        // Null parts become empty strings, so formatTag(null, "x") gives "[][x]".
        String s = String.format(
                "[%s][%s]",
                name != null ? name : "",
                body != null ? body : ""
        );
        AppMethodBeat.o(36167);
        return s;
    }
}
