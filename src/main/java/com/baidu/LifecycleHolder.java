/*
 * Lifecycle owner interface that redeclares getLifecycle from LifecycleOwner.
 */
package com.baidu;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public interface LifecycleHolder extends LifecycleOwner {
    Lifecycle getLifecycle();
}
