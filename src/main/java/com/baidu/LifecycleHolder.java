package com.baidu;

import androidx.lifecycle.Lifecycle;

public interface LifecycleHolder {
    /**
     * The androidx Lifecycle that observers attach to.
     */
    Lifecycle getLifecycle();
}
