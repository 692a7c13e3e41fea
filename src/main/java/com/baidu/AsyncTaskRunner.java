/*
 * Runs AsyncTaskCompat tasks on the executor of a ThreadPoolHolder and refuses tasks whose status
 * marks them as running or done. The nested Holder supplies one shared runner, created when Holder
 * is first initialized.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.ThreadPoolExecutor;

public final class AsyncTaskRunner {
    public ThreadPoolHolder executorHolder;

    public AsyncTaskRunner() {
        AppMethodBeat.i(113090);
        this.executorHolder = null;
        this.executorHolder = new ThreadPoolHolder();
        AppMethodBeat.o(113090);
    }

    public final void execute(AsyncTaskCompat asyncTaskCompat) {
        AppMethodBeat.i(113095);
        ThreadPoolExecutor threadPoolExecutor = this.executorHolder.executor;
        // A status of 1 skips the checks; otherwise a zero-based index of 1 means running, 2 means
        // already executed, and any other index falls through.
        if (asyncTaskCompat.status != 1) {
            int zeroBased = IndexUtil.toZeroBased(asyncTaskCompat.status);
            if (zeroBased == 1) {
                IllegalStateException illegalStateException = new IllegalStateException("Cannot execute task: the task is already running.");
                AppMethodBeat.o(113095);
                throw illegalStateException;
            } else if (zeroBased == 2) {
                IllegalStateException illegalStateException2 = new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
                AppMethodBeat.o(113095);
                throw illegalStateException2;
            }
        }
        // The status is written before the pool gets the work, so any later call sees the new
        // value in the checks above.
        asyncTaskCompat.status = 2;
        // getClass throws NullPointerException here if worker is null, before anything reaches the
        // pool.
        asyncTaskCompat.worker.getClass();
        asyncTaskCompat.worker.getClass();
        // The pool runs the task's future, not the task object itself.
        threadPoolExecutor.execute(asyncTaskCompat.future);
        AppMethodBeat.o(113095);
    }

    public static final class Holder {
        public static AsyncTaskRunner instance;

        static {
            AppMethodBeat.i(113917);
            instance = new AsyncTaskRunner();
            AppMethodBeat.o(113917);
        }
    }
}
