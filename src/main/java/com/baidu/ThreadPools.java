package com.baidu;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.ThreadFactory;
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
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


    public static class NamedThreadFactory implements ThreadFactory {
        /**
         * Shared by all factories, so each factory gets the next pool number.
         */
        public static final AtomicInteger poolNumber;
        public final ThreadGroup group;
        public final String namePrefix;
        public final int priority;
        public final AtomicInteger threadNumber;

        static {
            AppMethodBeat.i(108245);
            poolNumber = new AtomicInteger(1);
            AppMethodBeat.o(108245);
        }

        public NamedThreadFactory(int priority, String prefix) {
            AppMethodBeat.i(108235);
            this.threadNumber = new AtomicInteger(1);
            this.priority = priority;
            this.group = Thread.currentThread().getThreadGroup();
            // For example, the first factory made with "dtv-pool-" names its threads
            // "dtv-pool-1-thread-1", "dtv-pool-1-thread-2" and so on.
            this.namePrefix = prefix + poolNumber.getAndIncrement() + "-thread-";
            AppMethodBeat.o(108235);
        }

        @Override
        public Thread newThread(Runnable runnable) {
            AppMethodBeat.i(108242);
            // A stack size of 0 requests the default stack size.
            Thread thread = new Thread(this.group, runnable, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
            // Threads inherit daemon status from their creator. Resetting it keeps every worker a
            // non-daemon thread regardless of who triggers creation.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            thread.setPriority(this.priority);
            AppMethodBeat.o(108242);
            return thread;
        }
    }

    public static ExecutorService createThreadPool(int poolSize, int priority) {
        AppMethodBeat.i(112129);
        LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>();
        // Core and maximum sizes are equal and the queue is unbounded, so the pool never exceeds
        // poolSize threads. Extra tasks wait in the queue without limit, and the zero keep-alive
        // has no effect.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(poolSize, poolSize, 0L, TimeUnit.MILLISECONDS, linkedBlockingQueue, createThreadFactory(priority, "dtv-pool-"));
        AppMethodBeat.o(112129);
        return threadPoolExecutor;
    }

    public static ThreadFactory createThreadFactory(int priority, String prefix) {
        AppMethodBeat.i(112131);
        NamedThreadFactory namedThreadFactory = new NamedThreadFactory(priority, prefix);
        AppMethodBeat.o(112131);
        return namedThreadFactory;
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

    // ---- the same pools under the names their callers use ----

    /** The shared background pool. */
    public static ExecutorService background() {
        return getBackgroundExecutor();
    }

    /** The pool that queued tasks run on (the shared background pool). */
    public static ExecutorService getTaskExecutor() {
        return getExecutor();
    }

    /** Runs tasks on the main (UI) thread. */
    public static Executor uiExecutor() {
        return getMainExecutor();
    }

    /** A handler of the main thread. */
    public static Handler getHandler() {
        return getMainHandler();
    }
}
