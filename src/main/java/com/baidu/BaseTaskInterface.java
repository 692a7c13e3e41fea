package com.baidu;

/**
 * A task that {@link WorkerRegistry} keeps under a task id.
 */
public interface BaseTaskInterface {
    int getTaskId();

    boolean isRunning();
}
