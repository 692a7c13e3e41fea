/*
 * Static logging entry points that forward every message to the replaceable logSink, which is a
 * DefaultLogSink unless reassigned.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class LogFacade {

    public static Logger7 logSink;

    static {
        AppMethodBeat.i(49331);
        logSink = new DefaultLogSink();
        AppMethodBeat.o(49331);
    }

    /**
     * Info messages go to the sink's error level.
     */
    public static void logInfo(String str) {
        AppMethodBeat.i(49308);
        logSink.error(str);
        AppMethodBeat.o(49308);
    }

    public static void logDebug(String str) {
        AppMethodBeat.i(49316);
        logSink.debug(str);
        AppMethodBeat.o(49316);
    }

    /**
     * Warnings and errors both go to errorWithThrowable, so the sink cannot tell them apart.
     */
    public static void logWarning(String str, Throwable th) {
        AppMethodBeat.i(49323);
        logSink.errorWithThrowable(str, th);
        AppMethodBeat.o(49323);
    }

    public static void logError(String str, Throwable th) {
        AppMethodBeat.i(49328);
        logSink.errorWithThrowable(str, th);
        AppMethodBeat.o(49328);
    }
}
