/*
 * Logging contract with tagged debug, info, warn and error calls, plus init and release hooks.
 */
package com.baidu;

public interface Logger3 {
    void debug(String tag, String message);

    void error(String tag, String message);

    void info(String tag, String message);

    void init();

    void release();

    void warn(String tag, String message);
}
