/*
 * Pairs a timestamp with a count that starts at zero. Callers update both public fields directly.
 */
package com.vivo.upgradelibrary.common.bean;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * <p>计数器</p>
 */
public final class TimedCounter {

    public long timestamp;
    public int count;

    public TimedCounter(long timestamp) {
        AppMethodBeat.i(98953);
        this.timestamp = timestamp;
        this.count = 0;
        AppMethodBeat.o(98953);
    }

    @Override
    public final String toString() {
        AppMethodBeat.i(98958);
        // Joins the two fields with a pipe. For example, timestamp 1000 and count 2 give "1000|2".
        String str = this.timestamp + "|" + this.count;
        AppMethodBeat.o(98958);
        return str;
    }
}
