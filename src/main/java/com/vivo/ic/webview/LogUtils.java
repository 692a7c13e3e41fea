/*
 * Sends tagged web-view log messages to VLog, but only when a lazily computed, cached check says
 * VLog logging is enabled. Each of the five level methods joins the caller's method name and
 * message, then forwards the result to the VLog method with the same level name.
 */
package com.vivo.ic.webview;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import vivo.util.VLog;

public class LogUtils {
    public static final String TAG = "CommonWebView";
    /**
     * Null until isVLogEnable first runs; after that it holds the cached answer, so the reflection
     * check is skipped on later calls unless this public field is set back to null.
     */
    public static Boolean sIsVLogEnable;

    public static void v(String methodName, String msg) {
        AppMethodBeat.i(7350);
        if (isVLogEnable()) {
            // The tag is always CommonWebView; for example, d("load", "ok") logs "load >>> ok".
            VLog.v(TAG, methodName + " >>> " + msg);
        }
        AppMethodBeat.o(7350);
    }

    public static void i(String methodName, String msg) {
        AppMethodBeat.i(7356);
        if (isVLogEnable()) {
            VLog.i(TAG, methodName + " >>> " + msg);
        }
        AppMethodBeat.o(7356);
    }

    public static void d(String methodName, String msg) {
        AppMethodBeat.i(7359);
        if (isVLogEnable()) {
            VLog.d(TAG, methodName + " >>> " + msg);
        }
        AppMethodBeat.o(7359);
    }

    public static void w(String methodName, String msg) {
        AppMethodBeat.i(7365);
        if (isVLogEnable()) {
            VLog.w(TAG, methodName + " >>> " + msg);
        }
        AppMethodBeat.o(7365);
    }

    public static void e(String methodName, String msg) {
        AppMethodBeat.i(7370);
        if (isVLogEnable()) {
            VLog.e(TAG, methodName + " >>> " + msg);
        }
        AppMethodBeat.o(7370);
    }

    // Logging is on only for debug builds where VLog and all its methods are present
    public static boolean isVLogEnable() {
        AppMethodBeat.i(7381);
        if (sIsVLogEnable == null) {
            if (!BuildInfo.isDebug()) {
                sIsVLogEnable = Boolean.valueOf(false);
            } else {
                try {
                    // The class and all five two-String methods must resolve. If the class or any
                    // one method is missing, the catch records false, so the level methods never
                    // call into VLog.
                    Class<?> clazz = Class.forName("vivo.util.VLog");
                    clazz.getMethod("v", new Class[]{String.class, String.class});
                    clazz.getMethod("i", new Class[]{String.class, String.class});
                    clazz.getMethod("d", new Class[]{String.class, String.class});
                    clazz.getMethod("w", new Class[]{String.class, String.class});
                    clazz.getMethod("e", new Class[]{String.class, String.class});
                    sIsVLogEnable = Boolean.valueOf(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    sIsVLogEnable = Boolean.valueOf(false);
                }
            }
        }
        boolean booleanValue = sIsVLogEnable.booleanValue();
        AppMethodBeat.o(7381);
        return booleanValue;
    }
}
