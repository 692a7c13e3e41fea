package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class aec {
    /**
     * Forwards both arguments unchanged to bec.a.
     */
    public static final void a(iec<?> channel, Throwable th) {
        AppMethodBeat.i(54294);
        bec.a(channel, th);
        AppMethodBeat.o(54294);
    }
}
