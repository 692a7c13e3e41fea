/*
 * Observer that receives a lifecycle event together with the holder it came from.
 */
package com.baidu;

import androidx.lifecycle.Lifecycle;

public interface LifecycleStateObserver extends EmptyMarker12 {
    void onStateChanged(LifecycleHolder lifecycleOwner, Lifecycle.Event event);
}
