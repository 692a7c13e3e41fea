package com.baidu;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * A lifecycle observer with one callback per lifecycle event: {@code onCreate} on create, {@code onResume} on
 * resume, {@code onPause} on pause, then start, stop and destroy. The annotations let the androidx
 * {@link Lifecycle} call them when the observer is added to it.
 */
public interface dh extends LifecycleObserver {

    /** The owner was created. */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(LifecycleOwner owner);

    /** The owner was resumed. */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume(LifecycleOwner owner);

    /** The owner was paused. */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(LifecycleOwner owner);

    /** The owner is being destroyed. */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner);

    /** The owner was started. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart(LifecycleOwner owner);

    /** The owner was stopped. */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop(LifecycleOwner owner);
}
