package com.baidu;

/**
 * One frame that the AR engine produced: its size and when it was taken.
 */
public class ArFrame {
    public final int width;
    public final int height;
    /** When the frame was taken, in milliseconds of uptime. */
    public final long timestamp;

    public ArFrame(int width, int height, long timestamp) {
        this.width = width;
        this.height = height;
        this.timestamp = timestamp;
    }
}
