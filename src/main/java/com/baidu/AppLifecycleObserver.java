package com.baidu;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * An observer with one callback for each lifecycle event, each given the holder whose lifecycle
 * moved. A callback that is not overridden does nothing.
 */
public interface AppLifecycleObserver extends LifecycleEventObserver {
    default void onCreate(LifecycleHolder owner) {
    }

    default void onStart(LifecycleHolder owner) {
    }

    default void onResume(LifecycleHolder owner) {
    }

    default void onPause(LifecycleHolder owner) {
    }

    default void onStop(LifecycleHolder owner) {
    }

    default void onDestroy(LifecycleHolder owner) {
    }

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        LifecycleHolder holder = source instanceof LifecycleHolder ? (LifecycleHolder) source : source::getLifecycle;
        switch (event) {
            case ON_CREATE:
                onCreate(holder);
                break;
            case ON_START:
                onStart(holder);
                break;
            case ON_RESUME:
                onResume(holder);
                break;
            case ON_PAUSE:
                onPause(holder);
                break;
            case ON_STOP:
                onStop(holder);
                break;
            case ON_DESTROY:
                onDestroy(holder);
                break;
            default:
                break;
        }
    }
}
