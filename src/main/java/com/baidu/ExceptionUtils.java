/*
 * Renders a throwable's full stack trace as a string. It returns an empty string instead when the
 * input is null, when any throwable in its cause chain is an UnknownHostException, or when
 * rendering itself throws.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

/**
 * Utility methods for turning a <code>Throwable</code> into text.
 */
public class ExceptionUtils {

    public static final int DEFAULT_VALUE = 0;

    static {
        AppMethodBeat.i(27615);
        new ThreadLocal<>();
        AppMethodBeat.o(27615);
    }

    public static String getStackTraceString(Throwable throwable) {
        AppMethodBeat.i(27609);
        if (throwable == null) {
            AppMethodBeat.o(27609);
            return "";
        }
        String stackTraceString;
        try {
            Throwable innerThrowable = throwable;
            // Walks the whole getCause chain, so a wrapped UnknownHostException still suppresses
            // the trace, for example an IOException caused by one.
            while (innerThrowable != null) {
                if (innerThrowable instanceof UnknownHostException) {
                    AppMethodBeat.o(27609);
                    return "";
                }
                innerThrowable = innerThrowable.getCause();
            }
            StringWriter sw = null;
            try {
                sw = new StringWriter();
                // printStackTrace writes the throwable, its causes and its suppressed exceptions
                // into the in-memory writer.
                throwable.printStackTrace(new PrintWriter(sw));
                stackTraceString = sw.toString();
            } finally {
                if (sw != null) {
                    try {
                        sw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Throwable t) {
            // Any failure while walking or printing yields "" instead of escaping to the caller.
            AppMethodBeat.o(27609);
            return "";
        }
        AppMethodBeat.o(27609);
        return stackTraceString;
    }
}
