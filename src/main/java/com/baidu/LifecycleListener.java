package com.baidu;

import androidx.lifecycle.Lifecycle;

/**
 * 生命周期监听器
 */

public interface LifecycleListener {
    /**
     * Called when holder's lifecycle reaches event, with the strength flag and info supplied by
     * the caller.
     */
    void onLifecycleChanged(LifecycleHolder holder, Lifecycle.Event event, boolean isStrong, LifecycleInfo info);
}
