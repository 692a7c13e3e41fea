package com.baidu;

import androidx.lifecycle.LifecycleRegistry;

/**
 * Deprecated. It exposes a LifecycleRegistry through getLifecycle.
 */
@Deprecated
public interface DeprecatedLifecycleOwner extends LifecycleHolder {
    LifecycleRegistry getLifecycle();
}
