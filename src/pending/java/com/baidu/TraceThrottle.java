/*
 * Throttles trace saving behind three conditions checked in order: FeatureGate2.lockState above 0,
 * switch 1818 on, and more whole hours since the last trace than the interval. The last trace time
 * is kept in AppPrefs.legacyLog under key 270, and the interval under key 271 with a default of 6.
 * startTrace enables TraceStats, saves with the callback and stores the new time. isTraceAllowed
 * runs the same check with no side effects, and both lock on the class object.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.stats.impl.TraceStats;

public class TraceThrottle {

    public static boolean startTrace(LoadCallback loadCallback) {
        // Holding the class lock across both the check and the recorded time keeps two callers
        // from both passing before either stores the time.
        synchronized (TraceThrottle.class) {
            AppMethodBeat.i(151208);
            if (FeatureGate2.lockState > 0 && FeatureSwitches.isEnabled(1818) && isIntervalElapsed()) {
                ServiceLocator5.get(TraceStats.class).setEnabled(true);
                ServiceLocator5.get(TraceStats.class).saveToStorage(loadCallback);
                // Storing the time after the save starts a new interval, so the next startTrace
                // fails until that interval has passed.
                recordTraceTime();
                AppMethodBeat.o(151208);
                return true;
            }
            AppMethodBeat.o(151208);
            return false;
        }
    }

    public static boolean isIntervalElapsed() {
        boolean elapsed;
        AppMethodBeat.i(151211);
        long lastTraceTime = AppPrefs.legacyLog.getLong(270, 0L);
        int interval = AppPrefs.legacyLog.getInt(271, 6);
        long now = System.currentTimeMillis();
        // hours since the last trace must exceed the configured interval
        if ((now - lastTraceTime) / 3600000 > interval) {
            elapsed = true;
        } else {
            elapsed = false;
        }
        AppMethodBeat.o(151211);
        return elapsed;
    }

    public static void recordTraceTime() {
        AppMethodBeat.i(151210);
        AppPrefs.legacyLog.putLong(270, System.currentTimeMillis()).apply();
        AppMethodBeat.o(151210);
    }

    /**
     * static synchronized takes the same class lock as startTrace's block, so this check never
     * runs in the middle of a save.
     */
    public static synchronized boolean isTraceAllowed() {
        boolean allowed;
        AppMethodBeat.i(151209);
        if (FeatureGate2.lockState > 0 && FeatureSwitches.isEnabled(1818) && isIntervalElapsed()) {
            allowed = true;
        } else {
            allowed = false;
        }
        AppMethodBeat.o(151209);
        return allowed;
    }

}
