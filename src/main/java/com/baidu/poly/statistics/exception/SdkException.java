/*
 * Checked exception for the SDK whose toDetailString renders the exception plus one level of its
 * cause. A nested SdkException adds only its toString, while any other cause adds its full printed
 * stack trace.
 */
package com.baidu.poly.statistics.exception;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkException extends Exception {
    public SdkException(String detailMessage) {
        super(detailMessage);
    }

    public SdkException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    /**
     * Starts from toString() and appends a newline, "Caused by: " and the cause text when that
     * text is non-empty. For example, wrapping an IOException gives this exception's text followed
     * by the IOException's stack trace. With no cause, plain toString() is returned.
     */
    public String toDetailString() {
        AppMethodBeat.i(5157);
        Throwable cause = getCause();
        String causeDesc = null;
        if (cause != null) {
            if (cause instanceof SdkException) {
                causeDesc = cause.toString();
            } else {
                StringWriter stringWriter = new StringWriter();
                PrintWriter print = new PrintWriter(stringWriter, true);
                cause.printStackTrace(print);
                causeDesc = stringWriter.getBuffer().toString();
            }
        }
        String sdkErrorDesc = toString();
        if (!TextUtils.isEmpty(causeDesc)) {
            sdkErrorDesc = sdkErrorDesc + "\nCaused by: " + causeDesc;
        }
        AppMethodBeat.o(5157);
        return sdkErrorDesc;
    }
}
