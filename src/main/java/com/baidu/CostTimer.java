/*
 * Measures wall-clock milliseconds, so totalTime divided by count gives the mean; start must come
 * before each recordElapsed.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Sums the time between start() and recordElapsed() and counts the recordings.
 */
public class CostTimer {

    public long totalTime;

    public long count;

    public long startTime;

    public void start() {
        AppMethodBeat.i(52537);
        startTime = System.currentTimeMillis();
        AppMethodBeat.o(52537);
    }

    public void recordElapsed() {
        AppMethodBeat.i(52542);
        // Example: start at 1000 and record at 1250 adds 250 to totalTime and raises count to 1.
        long elapsed = System.currentTimeMillis() - startTime;
        totalTime += elapsed;
        count++;
        AppMethodBeat.o(52542);
    }

    public synchronized void reset() {
    }
}
