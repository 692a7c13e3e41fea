package com.baidu;

/**
 * Makes {@link LogRecorder}s that hand each log item they take to a {@link Callback}.
 */
public final class LogRecorders {

    /** Receives the log items of a recorder, one call each, with the item's type. */
    public interface Callback {
        void onLog(String logItem, byte type);
    }

    private LogRecorders() {
    }

    /** A new recorder that passes its items to the given callback. */
    public static LogRecorder create(Callback callback) {
        return new LogRecorder(callback);
    }
}
