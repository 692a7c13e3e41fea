/*
 * Contract for a task that can be started, paused, resumed, stopped, reset, updated and queried.
 */
package com.baidu;

public interface TimedTask {
    void update();
    void pause();
    void resumeTask();
    void stop();
    void start();
    boolean isPaused();
    boolean isRunning();
    void reset();
    boolean isFinished();
}
