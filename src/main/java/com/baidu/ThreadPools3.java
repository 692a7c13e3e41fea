/*
 * Holds two process-wide executors that the static initializer creates once, reachable as static
 * fields or through the INSTANCE getters. Both have exactly one worker thread: a single-thread
 * executor and a fixed pool of size 1. Tasks given to either one therefore run one at a time in
 * submission order, and they are never shut down here.
 */
package com.baidu;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 储存全局共享线程池
 */
public final class ThreadPools3 {
    public static final ThreadPools3 INSTANCE;
    public static final ExecutorService singleThreadExecutor;

    public final ExecutorService getSingleThreadExecutor() {
        return singleThreadExecutor;
    }

    public final ExecutorService getFixedThreadExecutor() {
        return fixedThreadExecutor;
    }

    public static final ExecutorService fixedThreadExecutor;

    static {
        // INSTANCE is created before the executors are assigned. This is harmless because the
        // getters read the static fields only when they are called.
        INSTANCE = new ThreadPools3();
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Preconditions4.checkNotNull(newSingleThreadExecutor, "Executors.newSingleThreadExecutor()");
        singleThreadExecutor = newSingleThreadExecutor;

        ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(1);
        Preconditions4.checkNotNull(newFixedThreadPool, "Executors.newFixedThreadPool(PROCESSOR_THREAD_NUM)");
        fixedThreadExecutor = newFixedThreadPool;
    }
}
