/*
 * Static helpers that pass a code and its message to logging and to the inherited
 * ErrorReporter3.report, gated by global flags read on each call.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class Logger9 extends ErrorReporter3 {
    public static void logError(int errorCode, String errorMsg) {
        AppMethodBeat.i(134274);
        if (ThresholdChecker.initialized) {
            Logger11.log("zhangsan", "error " + errorCode + " : " + errorMsg);
        }
        // Reporting needs debug on and a code strictly between 1792 and 2048, so 1800 is reported
        // but 2048 is not.
        if (DebugFlags2.isDebug && errorCode > 1792 && errorCode < 2048) {
            ErrorReporter3.report(errorCode, errorMsg);
        }
        AppMethodBeat.o(134274);
    }

    public static void logInfo(int infoCode, String infoMsg) {
        AppMethodBeat.i(134276);
        if (DebugFlags2.isDebug) {
            ErrorReporter3.report(infoCode, infoMsg);
        }
        AppMethodBeat.o(134276);
    }
}
