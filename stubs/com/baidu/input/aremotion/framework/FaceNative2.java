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

    /** Would load the face model from the app's assets; without the native detector nothing loads. */
    public static void a(android.content.res.AssetManager assets, String modelPath, android.content.Context context,
            String appKey, boolean debug) {
    }

    /** Would load the face model from a file; without the native detector nothing loads. */
    public static void a(String modelPath, android.content.Context context, String appKey, boolean debug) {
    }

    /** Would pass the user's face adjustment (slimming, eye size) to the detector. */
    public static void a(com.baidu.FaceAdjustInfo faceAdjustInfo) {
    }

    /** A description of the loaded face model; none without the native detector. */
    public static String c() {
        return "";
    }

    /** Would release the detector (its model and buffers) when the face thread ends. */
    public static void d() {
    }
}
