/*
 * Lazily creates one shared thread pool for data requests and posts work to the main thread. Both
 * public methods are synchronized on the class, so concurrent first calls build only one pool.
 */
package com.vivo.imesdk.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Executors利用工具类，提供统一的单例的线程池，用于请求数据
 */
public class ExecutorsUtils {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Core size is CPU_COUNT - 1 clamped to the range 2..4: 8 CPUs give min(7,4)=4, and 2 CPUs
     * give max(2,1)=2. The maximum size is 2×CPU+1, which is 17 on 8 CPUs.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final int KEEP_ALIVE_SECONDS = 30;

    /**
     * Tasks beyond the running core threads wait here. Because this queue has no capacity limit,
     * ThreadPoolExecutor does not start threads beyond the core size.
     */
    private static final BlockingQueue<Runnable> QUEUE = new LinkedBlockingQueue<>();

    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            // Threads are named "DataRequest #1", "#2" and so on; the atomic counter keeps numbers
            // unique when threads are created concurrently.
            return new Thread(r, "DataRequest" + " #" + mCount.getAndIncrement());
        }
    };

    private static Executor sExecutors;
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * 获取用户请求数据的线程池
     */
    public static synchronized Executor getExecutor() {
        if (sExecutors == null) {
            ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE,
                    MAXIMUM_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                    QUEUE, THREAD_FACTORY);
            // Core threads also exit after 30 idle seconds, so an idle pool holds no threads.
            executor.allowCoreThreadTimeOut(true);
            sExecutors = executor;
        }
        return sExecutors;
    }

    public static synchronized void runInMainThread(Runnable runnable) {
        // Returns at once; the runnable runs later on the main looper's thread.
        sMainHandler.post(runnable);
    }
}
