/*
 * Kotlin random source that draws from a separate Random for each thread, created lazily by
 * RandomThreadLocal.
 */
package com.baidu;

import java.util.Random;

public final class ThreadLocalRandomSource extends kotlin.random.AbstractPlatformRandom {
    public final RandomThreadLocal storage = new RandomThreadLocal();

    @Override
    public Random getImpl() {
        // Never null, because initialValue always builds a Random.
        Object obj = this.storage.get();
        Preconditions.checkExpressionValueNotNull(obj, "implStorage.get()");
        return (Random) obj;
    }
}
