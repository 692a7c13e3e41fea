/*
 * Stand-in for com.baidu.speech.utils.LogUtil, the speech SDK's logger (the speech SDK is not
 * available): the SDK's lines go to the sink the app sets, from the level it sets up.
 */
package com.baidu.speech.utils;

import android.util.Log;

/** The speech SDK's log: lines at or above the level go to the sink (logcat until one is set). */
public final class LogUtil {
    public static final int VERBOSE = 0;
    public static final int DEBUG = 1;
    public static final int INFO = 2;
    public static final int WARN = 3;
    public static final int ERROR = 4;

    private static volatile IVoiceLog voiceLog;
    private static volatile int logLevel = INFO;

    private LogUtil() {
    }

    public static void setVoiceLog(IVoiceLog log) {
        voiceLog = log;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void d(String tag, String content) {
        if (logLevel > DEBUG) {
            return;
        }
        IVoiceLog log = voiceLog;
        if (log != null) {
            log.d(tag, content);
        } else {
            Log.d(tag, content);
        }
    }

    public static void i(String tag, String content) {
        if (logLevel > INFO) {
            return;
        }
        IVoiceLog log = voiceLog;
        if (log != null) {
            log.i(tag, content);
        } else {
            Log.i(tag, content);
        }
    }

    public static void w(String tag, String content) {
        if (logLevel > WARN) {
            return;
        }
        IVoiceLog log = voiceLog;
        if (log != null) {
            log.w(tag, content);
        } else {
            Log.w(tag, content);
        }
    }

    public static void e(String tag, String content) {
        IVoiceLog log = voiceLog;
        if (log != null) {
            log.e(tag, content);
        } else {
            Log.e(tag, content);
        }
    }
}
