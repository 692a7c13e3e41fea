/*
 * Lazily creates one Handler bound to the main looper and shares it across the process.
 */
package com.evmerel.account.oauth.util;

import android.os.Handler;
import android.os.Looper;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class MainHandler {
    public static volatile Handler mainHandler;

    public static Handler getMainHandler() {
        AppMethodBeat.i(3557);
        if (mainHandler == null) {
            synchronized (MainHandler.class) {
                // Double-checked locking: the volatile field makes the second check and the
                // published Handler visible across threads.
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        Handler handler = mainHandler;
        AppMethodBeat.o(3557);
        return handler;
    }
}
