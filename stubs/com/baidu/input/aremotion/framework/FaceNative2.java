/*
 * Stand-in for com.baidu.input.aremotion.framework.FaceNative2, the JNI face-landmark detector of
 * the AR emotion SDK (a native library that is not available). Without the library no face is
 * ever found: detection gives null, which the face tracker treats as an empty frame.
 */
package com.baidu.input.aremotion.framework;

import com.baidu.PointHolder;

/** Stand-in: the native face detector; finds no face. */
public final class FaceNative2 {

    /** Whether the next detection should start tracking afresh (set after a mode change). */
    private static volatile boolean resetTracking = true;

    private FaceNative2() {
    }

    /** Whether the next detection starts tracking afresh. */
    public static boolean a() {
        return resetTracking;
    }

    /** Sets whether the next detection starts tracking afresh. */
    public static void a(boolean reset) {
        resetTracking = reset;
    }

    /**
     * Would find the face landmarks in a w x h picture of the given format, rotated by angle;
     * gives null (no face) since the native detector is absent.
     */
    public static PointHolder a(byte[] picData, int w, int h, int fmt, int angle, boolean reset) {
        return null;
    }
}
