/*
 * Adapts a Logger14 to Logger15 by passing each log call's three arguments unchanged to the
 * delegate, inside AppMethodBeat trace marks.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ForwardingLogger implements Logger15 {
    public final Logger14 delegate;

    public ForwardingLogger(Logger14 logger) {
        this.delegate = logger;
    }

    @Override
    public void log(int i, String str, String str2) {
        AppMethodBeat.i(41026);
        this.delegate.log(i, str, str2);
        AppMethodBeat.o(41026);
    }
}
