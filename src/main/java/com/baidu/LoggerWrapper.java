/*
 * Forwards log calls to a BaseLogger. It reports every level and tag as loggable, leaving any
 * filtering to the delegate.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class LoggerWrapper implements Logger15 {
    public final BaseLogger delegate;

    public LoggerWrapper(BaseLogger baseLogger) {
        this.delegate = baseLogger;
    }

    @Override // com.baidu.Logger15
    public void log(int i, String str, String str2) {
        AppMethodBeat.i(41073);
        this.delegate.log(i, str, str2);
        AppMethodBeat.o(41073);
    }

    @Override // com.baidu.Logger15
    public boolean isLoggable(int i, String str) {
        // Always true, regardless of level or tag.
        return true;
    }
}
