package com.baidu;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's shared threads: a main-thread Handler (and an Executor that posts to it), a pool for
 * short background work, a pool for file and network I/O, and a single thread for work that must
 * run in order (stats). Everything is made on first use and lives for the process. The many
 * getters are the names the callers use for these same few pools.
 */
public final class ThreadPool2 {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    private ThreadPool2() {
    }

    private static final class Holder {
        static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
        static final Executor MAIN_EXECUTOR = new Executor() {
            @Override
            public void execute(Runnable command) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    command.run();
                } else {
                    MAIN_HANDLER.post(command);
                }
            }
        };
        static final ExecutorService WORK = newPool("work", Math.max(2, Math.min(CPU_COUNT, 4)));
        static final ExecutorService IO = newPool("io", Math.max(4, CPU_COUNT * 2));
        static final ExecutorService SINGLE = newPool("single", 1);
    }

    /** A fixed pool of daemon threads whose idle threads end after 30 seconds. */
    private static ExecutorService newPool(final String name, int size) {
        final AtomicInteger number = new AtomicInteger();
        ThreadFactory factory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "ime-" + name + "-" + number.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        };
        ThreadPoolExecutor executor = new ThreadPoolExecutor(size, size, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), factory);
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    // ---- main thread ----

    /** Handler on the main looper. */
    public static Handler getMainHandler() {
        return Holder.MAIN_HANDLER;
    }

    public static Handler getHandler() {
        return Holder.MAIN_HANDLER;
    }

    public static Handler getUiHandler() {
        return Holder.MAIN_HANDLER;
    }

    /** Main-thread handler, used for delayed posts. */
    public static Handler getScheduledExecutor() {
        return Holder.MAIN_HANDLER;
    }

    /** Runs a task on the main thread: at once when already there, else posted. */
    public static Executor getMainExecutor() {
        return Holder.MAIN_EXECUTOR;
    }

    public static Executor mainExecutor() {
        return Holder.MAIN_EXECUTOR;
    }

    // ---- background work ----

    /** The pool for short background work. */
    public static ExecutorService getExecutor() {
        return Holder.WORK;
    }

    public static ExecutorService getDefault() {
        return Holder.WORK;
    }

    public static ExecutorService getDefaultExecutor() {
        return Holder.WORK;
    }

    public static ExecutorService getWorkExecutor() {
        return Holder.WORK;
    }

    public static ExecutorService getBackgroundExecutor() {
        return Holder.WORK;
    }

    public static ExecutorService backgroundExecutor() {
        return Holder.WORK;
    }

    public static ExecutorService getTaskExecutor() {
        return Holder.WORK;
    }

    public static ExecutorService getWorker() {
        return Holder.WORK;
    }

    public static ExecutorService executor() {
        return Holder.WORK;
    }

    public static ExecutorService animationExecutor() {
        return Holder.WORK;
    }

    // ---- I/O ----

    /** The pool for file and network I/O. */
    public static ExecutorService getIoExecutor() {
        return Holder.IO;
    }

    public static ExecutorService ioExecutor() {
        return Holder.IO;
    }

    public static ExecutorService getIoThreadPool() {
        return Holder.IO;
    }

    public static ExecutorService fileExecutor() {
        return Holder.IO;
    }

    // ---- in order ----

    /** One thread: tasks run one after another in the order given. */
    public static ExecutorService getSingleExecutor() {
        return Holder.SINGLE;
    }

    public static ExecutorService statsExecutor() {
        return Holder.SINGLE;
    }

    /** The background pool for short work (the name EmotionApiHelper uses). */
    public static ExecutorService background() {
        return Holder.WORK;
    }

    /** The pool that network calls run on (the name OcrHelper and WhitelistManager use). */
    public static ExecutorService getScheduler() {
        return Holder.IO;
    }
}
