package com.baidu;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Builds the pools that the player's tasks run on; their threads are named and daemon. */
public class CyberThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "cyber-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }

    /** A pool of coreSize threads, capped at maxSize, whose idle threads end after a minute. */
    public static Executor createExecutor(int coreSize, int maxSize) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(coreSize, maxSize, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), new CyberThreadFactory());
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
