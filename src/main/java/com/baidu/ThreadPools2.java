/*
 * Holds one process-wide executor service and a depth-limited executor, both created once in the
 * static initializer. The service is ThreadPools' pool on an Android runtime and a cached thread
 * pool elsewhere. The depth-limited executor runs work inline on the caller's thread, and sends it
 * to that service only when nested calls on one thread go too deep.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools2 {
    public static final ThreadPools2 INSTANCE;
    public final ExecutorService executorService;
    public final Executor executor;

    /**
     * Runs tasks on the calling thread until the nesting depth exceeds 15,
     * then hands them to the shared pool.
     */
    public static class DepthLimitedExecutor implements Executor {
        /**
         * Nesting count per thread; the entry is removed when the count drops back to zero, so
         * idle threads keep none.
         */
        public ThreadLocal<Integer> depth;

        public DepthLimitedExecutor() {
            AppMethodBeat.i(79942);
            this.depth = new ThreadLocal<>();
            AppMethodBeat.o(79942);
        }

        public final int decrementDepth() {
            AppMethodBeat.i(79951);
            Integer num = this.depth.get();
            if (num == null) {
                num = 0;
            }
            int intValue = num.intValue() - 1;
            if (intValue == 0) {
                this.depth.remove();
            } else {
                this.depth.set(Integer.valueOf(intValue));
            }
            AppMethodBeat.o(79951);
            return intValue;
        }

        public final int incrementDepth() {
            AppMethodBeat.i(79947);
            Integer num = this.depth.get();
            if (num == null) {
                num = 0;
            }
            int intValue = num.intValue() + 1;
            this.depth.set(Integer.valueOf(intValue));
            AppMethodBeat.o(79947);
            return intValue;
        }

        @Override
        public void execute(Runnable runnable) {
            AppMethodBeat.i(79957);
            // Example: a task that calls execute from inside its own run reaches depth 16 on the
            // sixteenth nested call, and that task is queued on the pool instead of run. The depth
            // still drops again when this call returns.
            int incrementDepth = incrementDepth();
            try {
                if (incrementDepth <= 15) {
                    runnable.run();
                } else {
                    ThreadPools2.getExecutorService().execute(runnable);
                }
                // Decrementing on both paths keeps the count balanced even when the task throws.
                decrementDepth();
                AppMethodBeat.o(79957);
            } catch (Throwable th) {
                decrementDepth();
                AppMethodBeat.o(79957);
                throw th;
            }
        }
    }

    public ThreadPools2() {
        ExecutorService newCachedThreadPool;
        AppMethodBeat.i(79679);
        if (isAndroidRuntime()) {
            newCachedThreadPool = ThreadPools.newThreadPool();
        } else {
            newCachedThreadPool = Executors.newCachedThreadPool();
        }
        this.executorService = newCachedThreadPool;
        Executors.newSingleThreadScheduledExecutor();
        this.executor = new DepthLimitedExecutor();
        AppMethodBeat.o(79679);
    }

    static {
        AppMethodBeat.i(79680);
        INSTANCE = new ThreadPools2();
        AppMethodBeat.o(79680);
    }

    public static ExecutorService getExecutorService() {
        return INSTANCE.executorService;
    }

    public static Executor getExecutor() {
        return INSTANCE.executor;
    }

    /**
     * Reads java.runtime.name, lowercases it with the US locale and looks for "android"; a missing
     * property counts as not Android.
     */
    public static boolean isAndroidRuntime() {
        AppMethodBeat.i(79678);
        String property = System.getProperty("java.runtime.name");
        if (property == null) {
            AppMethodBeat.o(79678);
            return false;
        }
        boolean contains = property.toLowerCase(Locale.US).contains("android");
        AppMethodBeat.o(79678);
        return contains;
    }
}
