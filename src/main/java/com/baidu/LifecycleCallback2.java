/*
 * Callback with two no-argument hooks, start and stop, that return nothing.
 */
package com.baidu;

public interface LifecycleCallback2 {
    /**
     * 启动回调
     */
    void start();

    /**
     * 停止回调
     */
    void stop();
}
