package com.baidu;

/**
 * Paired start and stop notifications.
 */
public interface LifecycleListener2 {
    void onStart();

    void onStop();
}
