package com.vivo.upgradelibrary.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The upgrade library's one pool for its background work (file cleaning, installs, config
 * requests). Made on first use; idle threads end after 30 s.
 */
public final class ThreadPool {
    private static volatile ThreadPoolExecutor executor;

    private ThreadPool() {
    }

    public static ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            synchronized (ThreadPool.class) {
                if (executor == null) {
                    final AtomicInteger count = new AtomicInteger();
                    ThreadFactory factory = runnable -> {
                        Thread thread = new Thread(runnable, "vivo_upgrade_pool_" + count.incrementAndGet());
                        thread.setDaemon(true);
                        return thread;
                    };
                    ThreadPoolExecutor pool = new ThreadPoolExecutor(4, 4, 30L, TimeUnit.SECONDS,
                            new LinkedBlockingQueue<Runnable>(), factory);
                    pool.allowCoreThreadTimeOut(true);
                    executor = pool;
                }
            }
        }
        return executor;
    }
}
