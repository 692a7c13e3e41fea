/*
 * Returns the coroutine scope cached in the lifecycle's mInternalScopeRef; when none is stored, it
 * builds one and publishes it with compare-and-set.
 */
package com.baidu;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

public final class LifecycleKt {

    /**
     * 获取与 {@link Lifecycle} 绑定的 {@link LifecycleCoroutineScope}，首次调用时创建并注册。
     */
    public static final LifecycleCoroutineScope lifecycleCoroutineScope(Lifecycle lifecycle) {

        LifecycleCoroutineScopeImpl existing;
        LifecycleCoroutineScopeImpl newScope;
        do {
            existing = (LifecycleCoroutineScopeImpl) lifecycle.mInternalScopeRef.get();
            if (existing != null) {
                return existing;
            }

            newScope = new LifecycleCoroutineScopeImpl(lifecycle,
                    SourceWrapperFactory.createJob(null, 1, null).plus(zbc.c().getImmediate()));

        } while (!lifecycle.mInternalScopeRef.compareAndSet((Object) null, newScope));
        existing = newScope;

        existing.register();
        return (LifecycleCoroutineScope) existing;
    }
}
