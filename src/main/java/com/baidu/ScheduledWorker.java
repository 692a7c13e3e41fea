package com.baidu;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.ScheduledDirectPeriodicTask;
import io.reactivex.internal.schedulers.ScheduledDirectTask;
import io.reactivex.internal.schedulers.ScheduledRunnable;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Worker backed by a single ScheduledExecutorService.
 */
public class ScheduledWorker extends Scheduler.Worker implements Disposable {
    /**
     * Each worker owns its executor, so disposing or shutting down this worker stops only its own
     * tasks.
     */
    public final ScheduledExecutorService executor;

    public volatile boolean disposed;

    public ScheduledWorker(ThreadFactory factory) {
        AppMethodBeat.i(83161);
        executor = RxSchedulerPurger.createPurgeExecutor(factory);
        AppMethodBeat.o(83161);
    }

    @Override
    public Disposable schedule(Runnable action) {
        AppMethodBeat.i(83170);
        // A delay of 0 takes the immediate-submit path, so the null unit is never read.
        Disposable disposable = schedule(action, 0, null);
        AppMethodBeat.o(83170);
        return disposable;
    }

    /**
     * Unlike schedule, this does not check disposed; once the executor is shut down it rejects the
     * task, the error is reported and the empty disposable is returned.
     */
    public Disposable scheduleDirect(Runnable decoratedRun, long delayTime, TimeUnit unit) {
        AppMethodBeat.i(83195);
        ScheduledDirectTask task = new ScheduledDirectTask(RxJavaPlugins.onSchedule(decoratedRun));

        Future<?> f;
        try {
            if (delayTime <= 0) {
                f = executor.submit(task);
            } else {
                f = executor.schedule(task, delayTime, unit);
            }
            task.setFuture(f);
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            EmptyDisposable disposable = EmptyDisposable.INSTANCE;
            AppMethodBeat.o(83195);
            return disposable;
        }

        AppMethodBeat.o(83195);
        return task;
    }

    @Override
    public void dispose() {
        AppMethodBeat.i(83240);
        // Only the first dispose or shutdown call acts. shutdownNow interrupts tasks already
        // running, unlike shutdown below.
        if (!disposed) {
            disposed = true;
            executor.shutdownNow();
        }
        AppMethodBeat.o(83240);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Schedules the runnable unless this worker has already been disposed.
     * @param run the runnable to schedule
     * @param delay the time delay
     * @param unit the delay unit
     * @return the scheduled task, or the empty disposable once disposed
     */
    @Override
    public Disposable schedule(final Runnable run, long delay, TimeUnit unit) {
        AppMethodBeat.i(83181);
        if (disposed) {
            EmptyDisposable disposable = EmptyDisposable.INSTANCE;
            AppMethodBeat.o(83181);
            return disposable;
        }
        ScheduledRunnable disposable = scheduleActual(run, delay, unit, null);
        AppMethodBeat.o(83181);
        return disposable;
    }

    /**
     * Wraps the runnable and schedules it on the executor, registering it with
     * the given parent container when one is supplied.
     * @param run the runnable instance
     * @param delay the delay
     * @param unit the time unit
     * @param parent the parent container of the created Runnable, may be null
     * @return the created ScheduledRunnable instance
     */
    public ScheduledRunnable scheduleActual(final Runnable run, long delay, TimeUnit unit, DisposableContainer parent) {
        AppMethodBeat.i(83232);
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        ScheduledRunnable sr = new ScheduledRunnable(decoratedRun, parent);

        // With a parent, the runnable is offered to it first; if add returns false, sr is
        // returned without ever being submitted.
        if (parent != null) {
            if (!parent.add(sr)) {
                AppMethodBeat.o(83232);
                return sr;
            }
        }

        Future<?> f;

        try {
            if (delay <= 0) {
                f = executor.submit((Callable<Object>) sr);
            } else {
                f = executor.schedule((Callable<Object>) sr, delay, unit);
            }
            sr.setFuture(f);
        } catch (RejectedExecutionException ex) {
            // On rejection sr is removed from the parent and the error reported, but sr is still
            // returned, with no future set.
            if (parent != null) {
                parent.remove(sr);
            }
            RxJavaPlugins.onError(ex);
        }
        AppMethodBeat.o(83232);
        return sr;
    }

    public Disposable schedulePeriodicDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        AppMethodBeat.i(83215);
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
        // scheduleAtFixedRate throws IllegalArgumentException for a period of 0 or less, so such a
        // period runs the task once instead.
        if (period <= 0L) {
            DisposableTask disposableTask = new DisposableTask(decoratedRun, executor);
            Future<?> f;
            try {
                if (initialDelay <= 0L) {
                    f = executor.submit(disposableTask);
                } else {
                    f = executor.schedule(disposableTask, initialDelay, unit);
                }
                disposableTask.setScheduledFuture(f);
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                EmptyDisposable disposable = EmptyDisposable.INSTANCE;
                AppMethodBeat.o(83215);
                return disposable;
            }
            AppMethodBeat.o(83215);
            return disposableTask;
        }
        ScheduledDirectPeriodicTask task = new ScheduledDirectPeriodicTask(decoratedRun);

        try {
            // At fixed rate, a run that overlaps the next slot delays it; runs never overlap.
            Future<?> f = executor.scheduleAtFixedRate(task, initialDelay, period, unit);
            task.setFuture(f);
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            EmptyDisposable disposable = EmptyDisposable.INSTANCE;
            AppMethodBeat.o(83215);
            return disposable;
        }

        AppMethodBeat.o(83215);
        return task;
    }

    /**
     * Shuts the executor down without interrupting tasks that are already running.
     */
    public void shutdown() {
        AppMethodBeat.i(83248);
        // Shares the disposed flag with dispose, so whichever is called first decides how the
        // executor stops.
        if (!disposed) {
            disposed = true;
            executor.shutdown();
        }
        AppMethodBeat.o(83248);
    }

}
