/*
 * Stand-in for com.baidu.aremotion.ARNative, the JNI bridge of the AR emotion engine (a native
 * library that is not available). Without the library nothing is started: the calls do nothing.
 */
package com.baidu.aremotion;

/** Stand-in: the AR emotion engine's native entry points; without the native library they are no-ops. */
public final class ARNative {

    private ARNative() {
    }

    /** Would start the engine's native log into {@code logFile} at {@code logLevel}. */
    public static void nativeInitLog(long logHandle, int logLevel, String logFile) {
    }

    /** The renderer the engine draws through; kept, as nothing draws without the library. */
    private static volatile Object renderer;

    /** Hands the engine the renderer that its frames go to (null clears it). */
    public static void setRenderer(Object arRenderer) {
        renderer = arRenderer;
    }

    /** Would bind the engine to the GL context with this native handle. */
    public static void nativeInitEGLContext(long eglContextHandle) {
    }

    /** Would make an engine; without the library there is none, so the handle is 0. */
    public static long nativeAREmotionNew(android.content.Context context, String appKey, String dataDir,
            boolean offline) {
        return 0L;
    }

    public static void nativeSetOriginFaceMode(long handle, boolean origin) {
    }

    public static void nativeSourceSetDisplay(long handle, long displayId, int textureId, boolean mirror) {
    }

    public static void nativeSetFakeFaceInfo(long handle, String info) {
    }

    public static void nativeSetEmotionPath(String path, long handle, String config) {
    }

    public static void nativeSetSmoothing(float value, long handle) {
    }

    public static void nativeSetMorphing(float value, long handle) {
    }

    public static void nativeSetExposure(float value, long handle) {
    }

    /** Without the library no AR package can be loaded. */
    public static boolean nativeIsPackageCompatable(String packagePath) {
        return false;
    }

    public static boolean nativeNeedRotationSensor(long handle) {
        return false;
    }

    /** Would register the callback for the package's triggers (mouth open, blink, ...). */
    public static void setTriggerCallback(long handle, Object callback) {
    }

    public static void nativeSourceProceed(long handle, boolean flip) {
    }

    /** The engine's version that the material list is asked for; "0" without the library. */
    public static String nativeGetVersion() {
        return "0";
    }
}
