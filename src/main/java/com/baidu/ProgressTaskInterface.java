package com.baidu;

/**
 * A background task that can be started and stopped and reports how far it got.
 */
public interface ProgressTaskInterface {
    void start();

    void stop();

    /** Progress from 0 to 100. */
    int getProgress();
}
