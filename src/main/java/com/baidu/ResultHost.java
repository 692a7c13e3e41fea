package com.baidu;

/**
 * Owner of one request at a time: while it runs it is marked running with the time it started;
 * its request callbacks reset both when the request ends, and tell the caller through Callback.
 */
public class ResultHost {
    public volatile long timestamp = -1L;
    public volatile boolean running;

    public static void setTimestamp(ResultHost host, long timestamp) {
        host.timestamp = timestamp;
    }

    public static void setRunning(ResultHost host, boolean running) {
        host.running = running;
    }

    /** Hears how a request of the host ended: the item count, or the error code and message. */
    public interface Callback {
        void onSuccess(int count);

        void onFailed(int code, String message);
    }
}
