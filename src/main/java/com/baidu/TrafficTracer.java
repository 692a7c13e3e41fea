package com.baidu;

import android.os.SystemClock;

/**
 * Times of a voice session for its traffic statistics: when the recognizer became ready.
 */
public final class TrafficTracer {
    private static volatile long readyTime;

    private TrafficTracer() {
    }

    /** The recognizer is ready to hear: the time is noted. */
    public static void markReady() {
        readyTime = SystemClock.elapsedRealtime();
    }

}
