package com.baidu;

/** Receives the pixels read back from a rendered AR frame (for recording). */
public interface PixelReadListener {
    /** One frame: its bytes, size, row stride, whether alpha comes first, and its time stamp. */
    void a(byte[] data, int width, int height, int stride, boolean alphaFirst, long pts);

    /** The same frame report under its descriptive name; forwards to {@link #a}. */
    default void onPixelsRead(byte[] data, int width, int height, int stride, boolean alphaFirst, long pts) {
        a(data, width, height, stride, alphaFirst, pts);
    }
}
