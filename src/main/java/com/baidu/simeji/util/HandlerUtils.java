/*
 * Shares one Handler bound to the main looper, created once in the static initializer. Code on any
 * thread can post Runnables to the UI thread, delay them, or cancel pending ones.
 */
package com.baidu.simeji.util;

import android.os.Handler;
import android.os.Looper;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class HandlerUtils {
    public static final Handler sHandler;

    static {
        AppMethodBeat.i(51635);
        sHandler = new Handler(Looper.getMainLooper());
        AppMethodBeat.o(51635);
    }

    public static void remove(Runnable runnable) {
        AppMethodBeat.i(51632);
        // Removes every pending post of this same Runnable instance; a runnable that has already
        // run is unaffected.
        sHandler.removeCallbacks(runnable);
        AppMethodBeat.o(51632);
    }

    public static void runOnUiThread(Runnable r) {
        AppMethodBeat.i(51624);
        sHandler.post(r);
        AppMethodBeat.o(51624);
    }

    public static void runOnUiThreadDelay(Runnable r, long delayMillis) {
        AppMethodBeat.i(51629);
        // delayMillis is counted from the moment of posting; the runnable still runs on the main
        // thread.
        sHandler.postDelayed(r, delayMillis);
        AppMethodBeat.o(51629);
    }
}
