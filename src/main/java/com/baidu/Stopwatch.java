/*
 * Timer contract: start, stop, elapsed time, running state and a count.
 */
package com.baidu;

public interface Stopwatch {
    void start();

    void stop();

    long elapsed();

    boolean isRunning();

    int getCount();
}
