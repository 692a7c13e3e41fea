package com.baidu;

import io.reactivex.internal.functions.Functions;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.disposables.Disposable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A Callable wrapping a Task to be executed on an
 * Executor and also being able to be cancelled.
 */
public final class DisposableTask implements Callable<Void>, Disposable {

    /**
     * Sentinel compared by identity. Once a reference holds it, any future handed in later is
     * cancelled instead of stored.
     */
    public static final FutureTask<Void> CANCELLED_FUTURE;
    public Thread runnerThread;
    public final Runnable task;
    public final AtomicReference<Future<?>> scheduledFuture;
    public final AtomicReference<Future<?>> workerFuture;

    public final ExecutorService executor;

    static {
        AppMethodBeat.i(86534);
        CANCELLED_FUTURE = new FutureTask<>(Functions.EMPTY_RUNNABLE, null);
        AppMethodBeat.o(86534);
    }

    /**
     * Constructor.
     *
     * @param task a Task to be executed on some executor
     * @param executor the executor the task resubmits itself to
     */
    public DisposableTask(Runnable task, ExecutorService executor) {
        AppMethodBeat.i(86495);
        this.task = task;
        this.scheduledFuture = new AtomicReference<>();
        this.workerFuture = new AtomicReference<>();
        this.executor = executor;
        AppMethodBeat.o(86495);
    }

    /**
     * Sets the new Future that results from a scheduling operation (e.g.,
     * an Executor calling submit or schedule).
     *
     * @param future the new future
     * @see #setWorkerFuture(Future)
     */
    public void setScheduledFuture(Future<?> future) {
        AppMethodBeat.i(86523);
        // compareAndSet fails only when another thread changed the reference in between, for
        // example dispose racing a new schedule. In that case the loop retries.
        for (; ; ) {
            Future<?> current = scheduledFuture.get();

            if (current == CANCELLED_FUTURE) {
                // Interrupt only when cancelling from another thread, so the running task is not
                // interrupted by its own cancel.
                future.cancel(runnerThread != Thread.currentThread());
                break;
            }

            if (scheduledFuture.compareAndSet(current, future)) {
                break;
            }
        }
        AppMethodBeat.o(86523);
    }

    /**
     * Sets the new Future that results from a worker scheduling operation executed by the
     * runnable Task.
     *
     * @param future the future
     * @see #setScheduledFuture(Future)
     */
    public void setWorkerFuture(Future<?> future) {
        AppMethodBeat.i(86528);
        for (; ; ) {
            Future<?> current = workerFuture.get();

            if (current == CANCELLED_FUTURE) {
                future.cancel(runnerThread != Thread.currentThread());
                break;
            }

            if (workerFuture.compareAndSet(current, future)) {
                break;
            }
        }
        AppMethodBeat.o(86528);
    }

    @Override
    public void dispose() {
        AppMethodBeat.i(86513);
        // Try cancelling and disposing the current scheduled future for the Task.
        Future<?> f = scheduledFuture.getAndSet(CANCELLED_FUTURE);

        if (f != null && f != CANCELLED_FUTURE) {
            f.cancel(runnerThread != Thread.currentThread());
        }

        f = workerFuture.getAndSet(CANCELLED_FUTURE);

        if (f != null && f != CANCELLED_FUTURE) {
            f.cancel(runnerThread != Thread.currentThread());
        }
        AppMethodBeat.o(86513);
    }

    @Override
    public boolean isDisposed() {
        AppMethodBeat.i(86518);
        // Only scheduledFuture is checked. dispose sets both references.
        boolean isDisposed = scheduledFuture.get() == CANCELLED_FUTURE;
        AppMethodBeat.o(86518);
        return isDisposed;
    }

    /**
     * Runs the task, then submits this callable to the executor again.
     */
    @Override
    public Void call() throws Exception {
        AppMethodBeat.i(86503);
        runnerThread = Thread.currentThread();
        try {
            task.run();
            // Resubmitting after each run repeats the task until disposed. After dispose,
            // setWorkerFuture cancels the new future at once.
            setWorkerFuture(executor.submit(this));
            runnerThread = null;
        } catch (Throwable t) {
            runnerThread = null;
            // A throwing task is not resubmitted, so the repetition ends here.
            RxJavaPlugins.onError(t);
        }
        AppMethodBeat.o(86503);
        return null;
    }
}
