package com.baidu;

/**
 * One buffered log line of {@link LogcatWriter}: the time it was logged (milliseconds since the
 * epoch) and its text.
 */
public class LogEntry {
    private final long timestamp;
    private final String message;

    public LogEntry(long timestamp, String message) {
        this.timestamp = timestamp;
        this.message = message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getMessage() {
        return message;
    }
}
