/*
 * Holds two marker symbols and a millisecond-to-nanosecond conversion that clamps instead of
 * overflowing.
 */
package com.baidu;

import kotlinx.coroutines.internal.Symbol;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class TaskMarkers {
    public static final Symbol removedTask;
    public static final Symbol closedEmpty;

    static {
        AppMethodBeat.i(47651);
        removedTask = new Symbol("REMOVED_TASK");
        closedEmpty = new Symbol("CLOSED_EMPTY");
        AppMethodBeat.o(47651);
    }

    public static final Symbol getRemovedTask() {
        return removedTask;
    }

    public static final Symbol getClosedEmpty() {
        return closedEmpty;
    }

    /**
     * Input of zero or less gives 0. From 9223372036854 ms, the whole part of Long.MAX_VALUE /
     * 1,000,000, the result is Long.MAX_VALUE. For example, 5 gives 5,000,000.
     */
    public static final long millisToNanos(long j) {
        if (j <= 0) {
            return 0;
        }
        if (j >= 9223372036854L) {
            return Long.MAX_VALUE;
        }
        return 1000000 * j;
    }
}
