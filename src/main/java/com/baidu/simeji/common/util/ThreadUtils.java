package com.baidu.simeji.common.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main (UI) thread.
 */
public final class ThreadUtils {
    private static volatile Handler mainHandler;

    private ThreadUtils() {
    }

    private static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (ThreadUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    /** Runs the task at once when called on the main thread, else posts it there. */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            getMainHandler().post(runnable);
        }
    }

    /** Posts the task to the main thread to run after delayMillis. */
    public static void runOnMainThread(Runnable runnable, long delayMillis) {
        getMainHandler().postDelayed(runnable, delayMillis);
    }
}
