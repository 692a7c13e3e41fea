package com.baidu;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * An observer of a lifecycle that is told when it stops, with the holder whose lifecycle stopped.
 * The callback does nothing unless overridden.
 */
public interface AppLifecycleObserver extends LifecycleEventObserver {
    default void onStop(LifecycleHolder owner) {
    }

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP) {
            onStop(source instanceof LifecycleHolder ? (LifecycleHolder) source : source::getLifecycle);
        }
    }
}
