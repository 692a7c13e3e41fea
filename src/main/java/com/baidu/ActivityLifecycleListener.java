/*
 * Declares six callbacks, one per activity lifecycle stage, each given a LifecycleHolder;
 * implementers also take on EmptyMarker12.
 */
package com.baidu;

public interface ActivityLifecycleListener extends EmptyMarker12 {
    void onCreate(LifecycleHolder holder);
    void onResume(LifecycleHolder holder);
    void onPause(LifecycleHolder holder);
    void onDestroy(LifecycleHolder holder);
    void onStart(LifecycleHolder holder);
    void onStop(LifecycleHolder holder);

}
