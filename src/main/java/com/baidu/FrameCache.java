package com.baidu;

import android.graphics.Bitmap;

/**
 * The last drawn frame of the candidate panel, kept to draw it again while nothing changed; a
 * new layout drops it.
 */
public final class FrameCache {
    private static volatile Bitmap frame;

    private FrameCache() {
    }

    public static Bitmap get() {
        return frame;
    }

    public static void put(Bitmap bitmap) {
        frame = bitmap;
    }

    public static void reset() {
        frame = null;
    }
}
