package com.baidu;

import com.baidu.stats.impl.TraceStats;

/**
 * The switch and the upload of the trace stats.
 */
public final class ImeFeatureFlags {

    private ImeFeatureFlags() {
    }

    public static boolean isEnabled() {
        StatsFilter filter = stats().getSourceConfig();
        return filter != null && filter.isEnabled(2);
    }

    /**
     * Sends the kept trace stats; the callback hears how it ended. False when the switch is off
     * and nothing was sent.
     */
    public static boolean request(LoadCallback callback) {
        if (!isEnabled()) {
            return false;
        }
        stats().saveToStorage(callback);
        return true;
    }

    private static TraceStats stats() {
        ServiceLocator5.register(TraceStats.class);
        return ServiceLocator5.get(TraceStats.class);
    }
}
