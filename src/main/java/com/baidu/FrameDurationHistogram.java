/*
 * Counts millisecond gaps into four buckets bounded by 33, 66, 99 and Integer.MAX_VALUE. start
 * stamps lastTimestamp, lap records the gap since the stamp and restamps, and recordElapsed
 * records without restamping; all three do nothing while enabled is false, its starting value.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

@Deprecated
public class FrameDurationHistogram {
    public static final int[] bucketLimits = {33, 66, 99, Integer.MAX_VALUE};
    public static final int[] bucketCounts = new int[bucketLimits.length];
    public static boolean enabled = false;
    public static long lastTimestamp = 0;

    public static void lap() {
        AppMethodBeat.i(27013);
        if (!enabled) {
            AppMethodBeat.o(27013);
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        recordDuration(currentTimeMillis - lastTimestamp);
        lastTimestamp = currentTimeMillis;
        AppMethodBeat.o(27013);
    }

    public static void recordDuration(long duration) {
        // Picks the first bucket whose limit is at least duration: 50 stops at index 1, 33 at
        // index 0, and a negative gap also lands at index 0.
        int i = 0;
        while (true) {
            int[] limits = bucketLimits;
            if (i >= limits.length) {
                break;
            } else if (duration <= limits[i]) {
                break;
            } else {
                i++;
            }
        }
        int[] counts = bucketCounts;
        // A gap above Integer.MAX_VALUE passes every limit, leaves i at 4 and is dropped here.
        if (i < counts.length) {
            counts[i] = counts[i] + 1;
        }
    }

    public static void recordElapsed() {
        AppMethodBeat.i(27003);
        if (!enabled) {
            AppMethodBeat.o(27003);
        } else {
            recordDuration(System.currentTimeMillis() - lastTimestamp);
            AppMethodBeat.o(27003);
        }
    }

    public static void start() {
        AppMethodBeat.i(26995);
        if (!enabled) {
            AppMethodBeat.o(26995);
        } else {
            lastTimestamp = System.currentTimeMillis();
            AppMethodBeat.o(26995);
        }
    }
}
