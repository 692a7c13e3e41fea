package com.baidu;

/**
 * Takes log items and passes them on to its callback, up to a set number of items; later items
 * are dropped. Made by {@link LogRecorders#create}.
 */
public class LogRecorder {

    private final LogRecorders.Callback callback;
    private int maxCount = Integer.MAX_VALUE;
    private int count;

    LogRecorder(LogRecorders.Callback callback) {
        this.callback = callback;
    }

    /** The most items passed on; a value below 0 counts as 0. */
    public synchronized void setMaxCount(int maxCount) {
        this.maxCount = Math.max(0, maxCount);
    }

    /**
     * Passes one item of the given type to the callback while the limit is not reached. Null
     * items are ignored.
     */
    public void log(String logItem, byte type) {
        synchronized (this) {
            if (logItem == null || callback == null || count >= maxCount) {
                return;
            }
            count++;
        }
        callback.onLog(logItem, type);
    }

    private String component;
    private String version;

    /** Names what this recorder records: the component and its version (kept for readers). */
    public synchronized void init(android.content.Context context, String component, String version) {
        this.component = component;
        this.version = version;
    }

    /** The component given to {@link #init}, or null before it. */
    public synchronized String getComponent() {
        return component;
    }

    /** The version given to {@link #init}, or null before it. */
    public synchronized String getVersion() {
        return version;
    }
}
