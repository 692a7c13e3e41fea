package com.baidu;

import com.baidu.stats.impl.StreamStats;

/**
 * Makes the ad reports just logged on the stream statistics (splash ad display and clicks, reward
 * video, shortcut and sug ad reports) safe: it writes the stream's buffered events to its file at
 * once, without waiting for the buffer to fill, so they go with the next upload even if the
 * process ends first.
 */
public final class AdRequestTracker {

    private AdRequestTracker() {
    }

    /** Writes the buffered stream events now; nothing to do while the stats are not set up. */
    public static void flush() {
        StreamStats stats;
        try {
            stats = ServiceLocator5.get(StreamStats.class);
        } catch (IllegalStateException e) {
            return;
        }
        if (stats != null) {
            stats.flush(true);
        }
    }

    /** An ad was shown or clicked: its events are written now. */
    public static void onAdEvent() {
        flush();
    }

    /** The sug stream statistics are due for upload: their events are written now. */
    public static void report() {
        flush();
    }
}
