/*
 * Logging entry points taking a tag, a message and an optional throwable; each body is empty, so
 * calls produce no output.
 */
package com.baidu;

public class SplashLog {

    public static void logError(String tag, String msg) {
    }

    public static void logInfo(String tag, String msg) {
    }

    public static void logError(String tag, String msg, Throwable tr) {
    }

    public static void logInfo(String tag, String msg, Throwable tr) {
    }
}
