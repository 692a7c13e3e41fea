package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class TaskMarkers {
    public static final Tag3 removedTask;
    public static final Tag3 closedEmpty;

    static {
        AppMethodBeat.i(47651);
        removedTask = new Tag3("REMOVED_TASK");
        closedEmpty = new Tag3("CLOSED_EMPTY");
        AppMethodBeat.o(47651);
    }

    public static final Tag3 getRemovedTask() {
        return removedTask;
    }

    public static final Tag3 getClosedEmpty() {
        return closedEmpty;
    }

    /**
     * Saturating conversion, where non-positive input gives 0.
     */
    public static final long millisToNanos(long j) {
        if (j <= 0) {
            return 0;
        }
        // 9223372036854 ms is the largest value whose product with 1,000,000 still fits in a long.
        // Larger inputs return Long.MAX_VALUE instead of overflowing.
        if (j >= 9223372036854L) {
            return Long.MAX_VALUE;
        }
        return 1000000 * j;
    }
}
