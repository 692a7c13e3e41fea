/*
 * Single-method contract for running a Runnable. The thread and timing are up to each
 * implementation.
 */
package com.baidu;

public interface TaskExecutor {
    void execute(Runnable runnable);
}
