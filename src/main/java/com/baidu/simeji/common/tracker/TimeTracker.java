package com.baidu.simeji.common.tracker;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Measures how long named steps of input take, for debugging. Off in release builds.
 */
public final class TimeTracker {
    private static final String TAG = "TimeTracker";
    /** Timing is recorded and logged. */
    public static final boolean TIME_DEBUG = false;

    private static final Map<String, Long> STARTS = new HashMap<>();

    private TimeTracker() {
    }

    public static synchronized void startTrack(String event, Bundle extras) {
        STARTS.put(event, SystemClock.elapsedRealtime());
    }

    /** Logs how long the event took since its start; an event never started is ignored. */
    public static synchronized void endTrack(String event, Bundle extras) {
        Long start = STARTS.remove(event);
        if (start != null) {
            Log.d(TAG, event + " " + (SystemClock.elapsedRealtime() - start) + "ms " + (extras == null ? "" : extras));
        }
    }
}
