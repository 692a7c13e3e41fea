/*
 * Static helper that returns the AndroidX coroutine scope tied to a holder's Lifecycle, after
 * rejecting a null holder or a null lifecycle.
 */
package com.baidu;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

public final class LifecycleScopeKt {
    public static final LifecycleCoroutineScope getLifecycleScope(LifecycleHolder lifecycleHolder) {
        Preconditions.checkNotNullParameter(lifecycleHolder, "$this$lifecycleScope");
        Lifecycle lifecycle = lifecycleHolder.getLifecycle();
        Preconditions.checkNotNullExpressionValue(lifecycle, "lifecycle");
        return LifecycleKt.getCoroutineScope(lifecycle);
    }
}
