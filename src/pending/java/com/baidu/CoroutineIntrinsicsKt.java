package com.baidu;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

public class CoroutineIntrinsicsKt extends IntrinsicsKt__IntrinsicsJvmKt {
    /**
     * A suspend function returns this marker to signal that it suspended instead of completing.
     */
    public static final Object getCOROUTINE_SUSPENDED() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
