/*
 * Runs Kotlin Function0 tasks on one shared scheduled thread pool. The static initializer builds a
 * TaskExecutor3, whose constructor stores itself in instance and the new pool in executor; submit
 * wraps each task in InvokeCallable and returns the pool's Future.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.functions.Function0;

public final class TaskExecutor3 {
    public static TaskExecutor3 instance = null;
    public static ExecutorService executor;

    static {
        AppMethodBeat.i(23612);
        new TaskExecutor3();
        AppMethodBeat.o(23612);
    }

    public TaskExecutor3() {
        AppMethodBeat.i(23608);
        // Each construction overwrites both statics, so a later new TaskExecutor3 swaps the pool
        // that every caller of submit uses.
        instance = this;
        // The core pool size is twice the processor count, so 4 processors give 8 threads.
        ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors() * 2);
        Preconditions4.checkValueNotNull(scheduledExecutorService, "Executors.newScheduledTh\u2026().availableProcessors())");
        executor = scheduledExecutorService;
        AppMethodBeat.o(23608);
    }

    public final <T> Future<T> submit(Function0<? extends T> actionFunction) {
        AppMethodBeat.i(23599);
        Preconditions4.checkNotNullParameter(actionFunction, "task");
        Future submit = executor.submit(actionFunction == null ? null : new InvokeCallable(actionFunction));
        Preconditions4.checkValueNotNull(submit, "executor.submit(task)");
        AppMethodBeat.o(23599);
        return submit;
    }
}
