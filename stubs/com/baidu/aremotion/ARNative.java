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

    /** The engine's version; without the native library there is none, so "0". */
    public static String nativeGetVersion() {
        return "0";
    }
}
