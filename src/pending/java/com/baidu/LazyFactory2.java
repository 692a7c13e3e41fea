/*
 * Builds Kotlin lazy holders from a ResultSupplier. lazy uses the synchronized implementation,
 * while lazyWithMode picks the implementation that matches a given LazyThreadSafetyMode.
 */
package com.baidu;

import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.SafePublicationLazyImpl;
import kotlin.SynchronizedLazyImpl;
import kotlin.UnsafeLazyImpl;

public class LazyFactory2 {
    public static final <T> u3c<T> lazy(ResultSupplier<? extends T> resultSupplier) {
        Preconditions4.checkParameterNotNull(resultSupplier, "initializer");
        return new SynchronizedLazyImpl(resultSupplier, null, 2, null);
    }

    public static final <T> u3c<T> lazyWithMode(LazyThreadSafetyMode lazyThreadSafetyMode, ResultSupplier<? extends T> resultSupplier) {
        u3c<T> lazy;
        Preconditions4.checkParameterNotNull(lazyThreadSafetyMode, "mode");
        Preconditions4.checkParameterNotNull(resultSupplier, "initializer");
        // SYNCHRONIZED locks during initialization. PUBLICATION may run the initializer on several
        // threads but keeps the first value. NONE does no synchronization at all.
        switch (lazyThreadSafetyMode) {
            case SYNCHRONIZED:
                lazy = new SynchronizedLazyImpl(resultSupplier, null, 2, null);
                break;
            case PUBLICATION:
                lazy = new SafePublicationLazyImpl(resultSupplier);
                break;
            case NONE:
                lazy = new UnsafeLazyImpl(resultSupplier);
                break;
            default:
                // Reached only for an enum constant that none of the cases above handle.
                throw new NoWhenBranchMatchedException();
        }
        return lazy;
    }
}
