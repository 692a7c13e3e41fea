package com.baidu;

import android.util.SparseIntArray;

import java.io.IOException;

/**
 * Hands the network layer's request logs (timings, I/O failures) to the reporter that the core's
 * settings give ({@link EnvConfig#transport}), and keeps the last result of each log type
 * (1 success, 3 failure, as {@link UploadRequest2} sets them).
 */
public final class LogDispatcher {
    private static volatile boolean enabled;
    private static volatile Reporter reporter;
    private static final SparseIntArray BUCKETS = new SparseIntArray();

    private LogDispatcher() {
    }

    /** Takes the settings: whether request logs are passed on, and to which reporter. */
    public static void init(boolean logEnabled, Reporter transport) {
        enabled = logEnabled;
        reporter = transport;
    }

    /** Request logs are passed on: logging is on and a reporter is set. */
    public static boolean isEnabled() {
        return enabled && reporter != null;
    }

    public static void logIoError(String url, IOException e) {
        Reporter r = reporter;
        if (r != null) {
            r.onIoError(url, e);
        }
    }

    public static void logTiming(String url, int httpCode, long costTime) {
        Reporter r = reporter;
        if (r != null) {
            r.onStat(url, httpCode, costTime);
        }
    }

    /** Records the last result of a request of this log type. */
    public static void setBucketValue(int logType, int value) {
        synchronized (BUCKETS) {
            BUCKETS.put(logType, value);
        }
    }

    /** The last result recorded for this log type, or 0 when none. */
    public static int getBucketValue(int logType) {
        synchronized (BUCKETS) {
            return BUCKETS.get(logType, 0);
        }
    }
}
