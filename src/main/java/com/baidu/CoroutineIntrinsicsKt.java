/*
 * Exposes Kotlin's COROUTINE_SUSPENDED marker as a static call for Java code.
 */
package com.baidu;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class CoroutineIntrinsicsKt {
    public static final Object getCOROUTINE_SUSPENDED() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
