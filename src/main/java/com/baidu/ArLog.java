/*
 * Sends AR engine log messages to Android logcat under one fixed tag and starts a native file log,
 * with every setting held in static fields that all callers share. logLevel controls the logcat
 * methods: 2, the default from the static block, silences all three; 1 lets trace and debug print
 * but not info; 0 lets all of them print. configure must run before initNativeLog, because
 * initNativeLog reads fileLogLevel and logDir to decide whether the native log starts and where it
 * writes.
 */
package com.baidu;

import android.util.Log;

import com.baidu.aremotion.ARNative;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

public class ArLog {
    public static String logDir;
    public static int logLevel;
    public static long nativeLogHandle;

    public static int fileLogLevel = 0;

    static {
        AppMethodBeat.i(100508);
        logLevel = 2;
        AppMethodBeat.o(100508);
    }

    /**
     * Prints only when logLevel is 0 or below; any level from 1 up returns early.
     */
    public static void logInfo(String tag, String tag2, String message) {
        AppMethodBeat.i(100469);
        if (logLevel >= 1) {
            AppMethodBeat.o(100469);
            return;
        }
        Log.d("__ANDR_FW__", tag + " : " + tag2 + " : " + message);
        AppMethodBeat.o(100469);
    }

    /**
     * Only level 2 suppresses this, so at level 1 it still prints, unlike logInfo.
     */
    public static void logTrace(String tag, String tag2, String message) {
        AppMethodBeat.i(100481);
        if (logLevel == 2) {
            AppMethodBeat.o(100481);
            return;
        }
        Log.d("__ANDR_FW__", tag + " : " + tag2 + ":" + message);
        AppMethodBeat.o(100481);
    }

    public static void logDebug(String tag, String tag2, String message) {
        AppMethodBeat.i(100475);
        if (logLevel == 2) {
            AppMethodBeat.o(100475);
            return;
        }
        Log.d("__ANDR_FW__", tag + " : " + tag2 + " : " + message);
        AppMethodBeat.o(100475);
    }

    public static void configure(int level, String logDir, int fileLevel) {
        logLevel = level;
        fileLogLevel = fileLevel;
        ArLog.logDir = logDir;
    }

    public static void resetHandle() {
        nativeLogHandle = 0;
    }

    /**
     * A zero handle is ignored and the stored handle stays as it was. The file log starts only
     * when fileLogLevel is positive, and with no logDir the native side gets a null path.
     */
    public static void initNativeLog(long logHandle) {
        AppMethodBeat.i(100492);
        if (logHandle == 0) {
            AppMethodBeat.o(100492);
            return;
        }
        nativeLogHandle = logHandle;
        if (fileLogLevel > 0) {
            String path = null;
            if (logDir != null) {
                File file = new File(logDir, "ARLOG.TXT");
                // Start a fresh log file once the old one grows past about 10 MB
                if (file.exists() && file.length() > 10000000) {
                    file.delete();
                }
                path = file.getAbsolutePath();
            }
            startNativeLog(path, fileLogLevel);
        }
        AppMethodBeat.o(100492);
    }

    public static void startNativeLog(String logFile, int logLevel) {
        AppMethodBeat.i(100500);
        ARNative.nativeInitLog(nativeLogHandle, logLevel, logFile);
        AppMethodBeat.o(100500);
    }

    /**
     * Uses the same test as logTrace and logDebug, so at level 1 this is true even though logInfo
     * prints nothing.
     */
    public static boolean isEnabled() {
        return logLevel != 2;
    }
}
