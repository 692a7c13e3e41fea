package com.baidu;

/**
 * Receiver of log lines by level (debug, info, warning, error), as Logger12 routes them. Named
 * apart from the LogSink that other files use with another shape.
 */
public interface LevelLogSink {
    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg, Throwable tr);
}
