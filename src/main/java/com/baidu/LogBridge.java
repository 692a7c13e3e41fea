/*
 * Passes a code and message to ErrorReporter3.report only when the code lies strictly between 3840
 * and 4096.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class LogBridge extends ErrorReporter3 {
    public static void logIfWithinRange(int i, String str) {
        AppMethodBeat.i(21056);
        if (i > 3840 && i < 4096) {
            ErrorReporter3.report(i, str);
        }
        AppMethodBeat.o(21056);
    }
}
