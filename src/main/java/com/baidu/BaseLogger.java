/*
 * Receives one log entry as an int level, a tag and a message.
 */
package com.baidu;

public interface BaseLogger {
    void log(int logLevel, String tag, String message);
}
