package com.baidu;

/**
 * When the notices were synced with the server last; {@link #reset()} (after a version change)
 * forgets it, so the next sync asks for all notices.
 */
public final class NoticeSync {
    private static volatile long lastSyncTime;

    private NoticeSync() {
    }

    public static void reset() {
        lastSyncTime = 0L;
    }

    public static long getLastSyncTime() {
        return lastSyncTime;
    }

    public static void setLastSyncTime(long time) {
        lastSyncTime = time;
    }
}
