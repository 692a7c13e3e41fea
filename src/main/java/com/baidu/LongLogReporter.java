package com.baidu;

import com.baidu.stats.impl.LongLogStats;

/**
 * Sends the long-log stats that the input keeps: allowed while their switch lets them upload.
 */
public final class LongLogReporter {

    private LongLogReporter() {
    }

    public static boolean isLongLogAllowed() {
        StatsFilter filter = stats().getSourceConfig();
        return filter != null && filter.isEnabled(2);
    }

    /**
     * Starts the upload, whose end the callback hears; false when the switch is off and nothing
     * was sent.
     */
    public static boolean submitLongLog(LoadCallback callback) {
        if (!isLongLogAllowed()) {
            return false;
        }
        stats().saveToStorage(callback);
        return true;
    }

    private static LongLogStats stats() {
        ServiceLocator5.register(LongLogStats.class);
        return ServiceLocator5.get(LongLogStats.class);
    }
}
