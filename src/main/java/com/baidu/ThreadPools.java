package com.baidu;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools {
    public static final int CORE_POOL_SIZE;
    public static final int CPU_COUNT;
    public static final ThreadPools INSTANCE;
    public static final int MAX_POOL_SIZE;
    public final Executor mainExecutor;

    static {
        AppMethodBeat.i(79996);
        INSTANCE = new ThreadPools();
        CPU_COUNT = Runtime.getRuntime().availableProcessors();
        int i = CPU_COUNT;
        // For 4 CPUs, the core size is 5 and the maximum is 9.
        CORE_POOL_SIZE = i + 1;
        MAX_POOL_SIZE = (i * 2) + 1;
        AppMethodBeat.o(79996);
    }

    public ThreadPools() {
        AppMethodBeat.i(79979);
        this.mainExecutor = new MainThreadExecutor();
        AppMethodBeat.o(79979);
    }

    @SuppressLint({"NewApi"})
    public static void allowCoreTimeout(ThreadPoolExecutor threadPoolExecutor, boolean z) {
        AppMethodBeat.i(79991);
        // allowCoreThreadTimeOut is only available from API level 9.
        if (Build.VERSION.SDK_INT >= 9) {
            threadPoolExecutor.allowCoreThreadTimeOut(z);
        }
        AppMethodBeat.o(79991);
    }

    public static Executor getMainExecutor() {
        return INSTANCE.mainExecutor;
    }

    public static ExecutorService newThreadPool() {
        AppMethodBeat.i(79983);
        // The queue is unbounded, so no thread beyond CORE_POOL_SIZE is ever started. Extra tasks
        // wait in the queue instead.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue());
        // Core threads also exit after 1 second idle, so an idle pool holds no threads.
        allowCoreTimeout(threadPoolExecutor, true);
        AppMethodBeat.o(79983);
        return threadPoolExecutor;
    }

    public static class MainThreadExecutor implements Executor {
        public MainThreadExecutor() {
        }

        @Override // java.util.concurrent.Executor
        public void execute(Runnable runnable) {
            AppMethodBeat.i(79889);
            // Always posts to the main looper, so the task runs later even when called from the
            // main thread.
            new Handler(Looper.getMainLooper()).post(runnable);
            AppMethodBeat.o(79889);
        }
    }

    /** The shared background pool; made on first use. */
    private static volatile ExecutorService sharedExecutor;

    /**
     * The shared background pool that short tasks run on. Made once by {@link #newThreadPool()},
     * so it holds no threads while idle.
     */
    public static ExecutorService getExecutor() {
        if (sharedExecutor == null) {
            synchronized (ThreadPools.class) {
                if (sharedExecutor == null) {
                    sharedExecutor = newThreadPool();
                }
            }
        }
        return sharedExecutor;
    }

    /** The pool for file and network work; made on first use. */
    private static volatile ExecutorService ioExecutor;
    /** The handler of the main thread; made on first use. */
    private static volatile Handler mainHandler;

    /** The pool that file and network work runs on, apart from the shared background pool. */
    public static ExecutorService getIoExecutor() {
        if (ioExecutor == null) {
            synchronized (ThreadPools.class) {
                if (ioExecutor == null) {
                    ioExecutor = newThreadPool();
                }
            }
        }
        return ioExecutor;
    }

    /** The shared background pool (the same as {@link #getExecutor()}). */
    public static ExecutorService getBackgroundExecutor() {
        return getExecutor();
    }

    /** Where results are handed back: the main thread. */
    public static Executor getCallbackExecutor() {
        return getMainExecutor();
    }

    /** A handler of the main thread. */
    public static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (ThreadPools.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }
}
