/*
 * Contract for running a task after an integer delay, plus a switch for an active flag.
 */
package com.baidu;

public interface DelayedScheduler {

    void scheduleDelayed(int delay, Runnable task);

    void setActive(boolean active);
}
