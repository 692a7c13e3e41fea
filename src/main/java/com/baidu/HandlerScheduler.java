/*
 * Adapts an Android Handler into an RxJava Scheduler, so scheduled work runs on the handler's
 * thread after the requested delay. Each task is first decorated by RxJavaPlugins.onSchedule. It
 * is then wrapped in ScheduledRunnable2, which routes exceptions to RxJavaPlugins.onError and is
 * the Disposable handed back. Workers tag their messages with themselves, so disposing a worker
 * drops all of its pending tasks. scheduleDirect posts untagged tasks that can only be cancelled
 * one by one.
 */
package com.baidu;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import android.os.Handler;
import android.os.Message;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    /**
     * Runs the decorated task and serves as its cancel handle; dispose removes only this wrapper's
     * pending posts from the handler.
     */
    public static final class ScheduledRunnable2 implements Runnable, Disposable {
        public final Handler handler;
        public volatile boolean disposed;
        public final Runnable runnable;

        public ScheduledRunnable2(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void run() {
            AppMethodBeat.i(1616);
            try {
                this.runnable.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
            AppMethodBeat.o(1616);
        }

        @Override
        public void dispose() {
            AppMethodBeat.i(1620);
            this.disposed = true;
            this.handler.removeCallbacks(this);
            AppMethodBeat.o(1620);
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }
    }

    public static final class HandlerWorker extends Scheduler.Worker {
        public final Handler handler;
        /**
         * Volatile so that a dispose made on one thread is seen by schedule running on another.
         */
        public volatile boolean disposed;

        public HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            AppMethodBeat.i(1681);
            // Null arguments fail with NullPointerException before anything is queued.
            if (run == null) {
                NullPointerException nullPointerException = new NullPointerException("run == null");
                AppMethodBeat.o(1681);
                throw nullPointerException;
            } else if (unit == null) {
                NullPointerException nullPointerException = new NullPointerException("unit == null");
                AppMethodBeat.o(1681);
                throw nullPointerException;
            } else if (this.disposed) {
                Disposable empty = Disposables.disposed();
                AppMethodBeat.o(1681);
                return empty;
            } else {
                Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
                ScheduledRunnable2 scheduled = new ScheduledRunnable2(this.handler, decoratedRun);
                Message message = Message.obtain(this.handler, scheduled);
                // tagged with this worker so dispose() can drop all of its pending messages
                message.obj = this;
                // The delay is truncated to whole milliseconds, so 1500 microseconds becomes 1 ms.
                this.handler.sendMessageDelayed(message, unit.toMillis(delay));
                // Checked again after sending because dispose may run between the first check and
                // the send. Its removeCallbacksAndMessages would then have missed this message, so
                // the message is removed here instead.
                if (this.disposed) {
                    this.handler.removeCallbacks(scheduled);
                    Disposable empty = Disposables.disposed();
                    AppMethodBeat.o(1681);
                    return empty;
                }
                AppMethodBeat.o(1681);
                return scheduled;
            }
        }

        @Override
        public void dispose() {
            AppMethodBeat.i(1689);
            this.disposed = true;
            // Removes every queued message that carries this worker as its token, which means
            // every task it scheduled that has not yet run.
            this.handler.removeCallbacksAndMessages(this);
            AppMethodBeat.o(1689);
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }
    }

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Scheduler.Worker createWorker() {
        AppMethodBeat.i(1734);
        HandlerWorker handlerWorker = new HandlerWorker(this.handler);
        AppMethodBeat.o(1734);
        return handlerWorker;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        AppMethodBeat.i(1724);
        if (run == null) {
            NullPointerException nullPointerException = new NullPointerException("run == null");
            AppMethodBeat.o(1724);
            throw nullPointerException;
        } else if (unit == null) {
            NullPointerException nullPointerException = new NullPointerException("unit == null");
            AppMethodBeat.o(1724);
            throw nullPointerException;
        } else {
            Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
            ScheduledRunnable2 scheduled = new ScheduledRunnable2(this.handler, decoratedRun);
            // Posted without a token, so only the returned handle's dispose can remove it.
            this.handler.postDelayed(scheduled, unit.toMillis(delay));
            AppMethodBeat.o(1724);
            return scheduled;
        }
    }
}
