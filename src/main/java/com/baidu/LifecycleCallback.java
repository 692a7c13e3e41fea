/*
 * Declares two no-argument callbacks, onStart and onStop, without return values.
 */
package com.baidu;

public interface LifecycleCallback {
    void onStart();

    void onStop();
}
