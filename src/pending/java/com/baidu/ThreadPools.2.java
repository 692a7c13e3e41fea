package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {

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
}
