/*
 * Stand-in for com.baidu.speech.utils.log.LogManager, the log keeper of Baidu's speech SDK (not
 * available). The voice feedback uploads what the SDK logged; without the SDK nothing was logged,
 * so the log is empty.
 */
package com.baidu.speech.utils.log;

/** Stand-in: the speech SDK's log, which is empty without the SDK. */
public final class LogManager {
    private static final LogManager INSTANCE = new LogManager();

    private LogManager() {
    }

    public static LogManager getInstance() {
        return INSTANCE;
    }

    /** What the SDK logged in this process: nothing without the SDK. */
    public String getLog() {
        return "";
    }
}
