/*
 * Writes debug messages to Logcat under the tag SSOSDK, each prefixed with the calling thread's
 * name and id. Any Throwable raised while logging or formatting is handed to Logger5.report
 * instead of reaching the caller.
 */
package com.baidu;

import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SsoLogger {
    private static final String TAG = "SSOSDK";

    public static void logDebug(String message) {
        AppMethodBeat.i(16020);
        try {
            Log.d(TAG, formatMessage("", message));
        } catch (Throwable t) {
            logThrowable(t);
        }
        AppMethodBeat.o(16020);
    }

    public static void logThrowable(Throwable t) {
        AppMethodBeat.i(16026);
        Logger5.report(t);
        AppMethodBeat.o(16026);
    }

    public static String formatMessage(String prefix, String message) {
        AppMethodBeat.i(16034);
        String str;
        try {
            // E.g. message "start" on thread main with id 2 gives "[main : 2] start".
            str = "[" + Thread.currentThread().getName() + " : " + Thread.currentThread().getId() + "] " + message;
        } catch (Throwable t) {
            logThrowable(t);
            AppMethodBeat.o(16034);
            // On failure the message is dropped, so logDebug logs an empty string instead.
            return "";
        }
        AppMethodBeat.o(16034);
        return str;
    }
}
