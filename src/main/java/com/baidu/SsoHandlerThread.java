/*
 * Runs one lazily started background-priority thread named "SSOHandlerThread" and hands out a
 * Handler on its looper.
 */
package com.baidu;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

public class SsoHandlerThread extends HandlerThread {
    public static SsoHandlerThread instance = null;
    public static Handler handler = null;

    public SsoHandlerThread() {
        super("SSOHandlerThread", Process.THREAD_PRIORITY_BACKGROUND);
    }

    /**
     * start() must come before getLooper(), which waits for the looper to be ready.
     */
    public static void ensureStarted() {
        if (instance == null) {
            instance = new SsoHandlerThread();
            instance.start();
            handler = new Handler(instance.getLooper());
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one thread.
     */
    public static synchronized Handler getHandler() {
        ensureStarted();
        return handler;
    }
}
