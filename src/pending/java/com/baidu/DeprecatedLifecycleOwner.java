package com.baidu;

/**
 * Deprecated. It exposes a LifecycleTracker through getLifecycle.
 */
@Deprecated
public interface DeprecatedLifecycleOwner extends LifecycleHolder {
    LifecycleTracker getLifecycle();
}
