/*
 * Provides two shared Executor instances, built once in the static initializer and returned
 * unchanged by the getters. asyncExecutor defers each runnable to the main thread through Glide's
 * main-thread executor, so execute returns before the work runs. directExecutor runs the runnable
 * synchronously on whichever thread calls execute.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.Executor;

public final class AppExecutors {

    public static final Executor asyncExecutor;

    public static final Executor directExecutor;

    static {
        AppMethodBeat.i(18797);
        asyncExecutor = new Executor() {

            @Override
            public void execute(Runnable runnable) {
                AppMethodBeat.i(23357);
                // Hands every runnable to the main thread's looper.
                com.bumptech.glide.util.Executors.mainThreadExecutor().execute(runnable);
                AppMethodBeat.o(23357);
            }
        };
        directExecutor = new Executor() {

            @Override
            public void execute(Runnable runnable) {
                AppMethodBeat.i(23546);
                // Runs inline, so any exception thrown by the runnable propagates straight to the
                // caller of execute.
                runnable.run();
                AppMethodBeat.o(23546);
            }
        };
        AppMethodBeat.o(18797);
    }

    public static Executor getDirectExecutor() {
        return directExecutor;
    }

    public static Executor getAsyncExecutor() {
        return asyncExecutor;
    }
}
