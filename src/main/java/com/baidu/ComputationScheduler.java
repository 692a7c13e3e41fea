/*
 * Runs Rx work on a fixed pool of single-thread workers, sized from a system property and the
 * processor count. The live pool sits in an atomic reference that starts as an empty placeholder
 * pool. The constructor calls start to install a real pool, and shutdown swaps the placeholder
 * back and stops the old workers. createWorker picks the next pool worker round-robin and wraps it
 * in an InnerWorker. The InnerWorker tracks the actions it schedules, so they can be cancelled
 * together without stopping the shared thread.
 */
package com.baidu;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.internal.util.SubscriptionList;
import rx.subscriptions.CompositeSubscription;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.internal.schedulers.ScheduledAction;
import rx.internal.util.RxThreadFactory;

public final class ComputationScheduler extends Scheduler implements Shutdownable {
    /**
     * Number of workers per pool: the rx.scheduler.max-computation-threads property, clamped to
     * the processor count in the static block.
     */
    public static final int POOL_SIZE;
    /**
     * Unsubscribed during class initialisation and returned by an empty pool, so nextWorker never
     * computes an index modulo zero while no real pool is installed.
     */
    public static final NewThreadWorker SHUTDOWN_WORKER;
    public final ThreadFactory threadFactory;
    /**
     * Holds either NONE_POOL or the one live pool; it changes only through compareAndSet in start
     * and shutdown.
     */
    public final AtomicReference<WorkerPool> pool;
    public static final WorkerPool NONE_POOL;

    /**
     * Per-caller view of one pool worker; many InnerWorkers can share a NewThreadWorker, and
     * unsubscribing one cancels only the actions it scheduled, never the shared worker itself.
     */
    public static final class InnerWorker extends Scheduler.Worker {
        public final SubscriptionList innerSubscriptions;
        public final NewThreadWorker poolWorker;
        public final SubscriptionList subscriptions;
        public final CompositeSubscription timedSubscriptions;

        public InnerWorker(NewThreadWorker poolWorker) {
            AppMethodBeat.i(85068);
            this.innerSubscriptions = new SubscriptionList();
            this.timedSubscriptions = new CompositeSubscription();
            SubscriptionList innerSubs = this.innerSubscriptions;
            CompositeSubscription timedSubs = this.timedSubscriptions;
            // One list over both containers, so isUnsubscribed and unsubscribe cover immediate and
            // delayed actions at once.
            SubscriptionList combined = new SubscriptionList(innerSubs, timedSubs);
            this.subscriptions = combined;
            this.poolWorker = poolWorker;
            AppMethodBeat.o(85068);
        }

        @Override
        public boolean isUnsubscribed() {
            AppMethodBeat.i(85078);
            boolean isUnsubscribed = this.subscriptions.isUnsubscribed();
            AppMethodBeat.o(85078);
            return isUnsubscribed;
        }

        @Override
        public void unsubscribe() {
            AppMethodBeat.i(85075);
            this.subscriptions.unsubscribe();
            AppMethodBeat.o(85075);
        }

        @Override
        public Subscription schedule(final Action0 voidAction) {
            AppMethodBeat.i(85088);
            // Once unsubscribed, a no-op subscription is returned instead of queueing work.
            if (isUnsubscribed()) {
                Subscription empty = NoOpProvider.getInstance();
                AppMethodBeat.o(85088);
                return empty;
            }
            // A zero delay is not positive, so the action is submitted at once; passing
            // innerSubscriptions registers the returned action there, so this worker's unsubscribe
            // cancels it.
            ScheduledAction scheduledAction = this.poolWorker.scheduleActual(new Action0() {
                @Override
                public void call() {
                    AppMethodBeat.i(109557);
                    // Checked again when the action runs, because the worker may have been
                    // unsubscribed after the action was queued.
                    if (InnerWorker.this.isUnsubscribed()) {
                        AppMethodBeat.o(109557);
                        return;
                    }
                    voidAction.call();
                    AppMethodBeat.o(109557);
                }
            }, 0L, null, this.innerSubscriptions);
            AppMethodBeat.o(85088);
            return scheduledAction;
        }

        @Override
        public Subscription schedule(final Action0 voidAction, final long j, final TimeUnit timeUnit) {
            AppMethodBeat.i(85095);
            if (isUnsubscribed()) {
                Subscription empty = NoOpProvider.getInstance();
                AppMethodBeat.o(85095);
                return empty;
            }
            // Delayed actions are tracked in timedSubscriptions instead, which the combined list
            // also cancels.
            ScheduledAction scheduledAction = this.poolWorker.scheduleActual(new Action0() {
                @Override
                public void call() {
                    AppMethodBeat.i(108827);
                    if (InnerWorker.this.isUnsubscribed()) {
                        AppMethodBeat.o(108827);
                        return;
                    }
                    voidAction.call();
                    AppMethodBeat.o(108827);
                }
            }, j, timeUnit, this.timedSubscriptions);
            AppMethodBeat.o(85095);
            return scheduledAction;
        }
    }

    public static final class NewThreadWorker extends rx.internal.schedulers.NewThreadWorker {
        public NewThreadWorker(ThreadFactory threadFactory) {
            super(threadFactory);
        }
    }

    public static final class WorkerPool {
        public final int size;
        public final NewThreadWorker[] workers;
        /**
         * Grows by one on each nextWorker call; its remainder modulo size picks the worker.
         */
        public long roundRobinIndex = 0;

        public WorkerPool(ThreadFactory threadFactory, int i) {
            AppMethodBeat.i(79174);
            this.size = i;
            this.workers = new NewThreadWorker[i];
            for (int i2 = 0; i2 < i; i2++) {
                this.workers[i2] = new NewThreadWorker(threadFactory);
            }
            AppMethodBeat.o(79174);
        }

        // Round-robin over the pool; an empty pool hands out the already shut-down worker.
        public NewThreadWorker nextWorker() {
            int i = this.size;
            if (i == 0) {
                return ComputationScheduler.SHUTDOWN_WORKER;
            }
            NewThreadWorker[] newThreadWorkerArr = this.workers;
            long j = this.roundRobinIndex;
            this.roundRobinIndex = 1 + j;
            // Example: with size 3, successive calls return workers 0, 1, 2, 0, 1.
            return newThreadWorkerArr[(int) (j % i)];
        }

        /**
         * Called on a pool that lost the race in start or was swapped out in shutdown.
         */
        public void shutdownWorkers() {
            AppMethodBeat.i(79188);
            for (NewThreadWorker newThreadWorker : this.workers) {
                newThreadWorker.unsubscribe();
            }
            AppMethodBeat.o(79188);
        }
    }

    static {
        AppMethodBeat.i(104108);
        // Integer.getInteger yields the default 0 when the property is unset or not a number.
        // Example with 8 processors: a setting of 4 gives 4, while 0 or 16 gives 8.
        int intValue = Integer.getInteger("rx.scheduler.max-computation-threads", 0).intValue();
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // Fall back to the processor count when the setting is missing or too large.
        if (intValue <= 0 || intValue > availableProcessors) {
            intValue = availableProcessors;
        }
        POOL_SIZE = intValue;
        SHUTDOWN_WORKER = new NewThreadWorker(RxThreadFactory.NONE);
        SHUTDOWN_WORKER.unsubscribe();
        // Placeholder pool of size zero; its null thread factory is never used, because the
        // constructor loop creates no workers.
        NONE_POOL = new WorkerPool(null, 0);
        AppMethodBeat.o(104108);
    }

    public ComputationScheduler(ThreadFactory threadFactory) {
        AppMethodBeat.i(104073);
        this.threadFactory = threadFactory;
        // Starts at the placeholder so that start's compareAndSet from NONE_POOL can succeed.
        this.pool = new AtomicReference<>(NONE_POOL);
        start();
        AppMethodBeat.o(104073);
    }

    @Override
    public Scheduler.Worker createWorker() {
        AppMethodBeat.i(104077);
        // After shutdown the live pool is NONE_POOL, so new workers wrap SHUTDOWN_WORKER.
        ComputationScheduler.InnerWorker innerWorker = new ComputationScheduler.InnerWorker(this.pool.get().nextWorker());
        AppMethodBeat.o(104077);
        return innerWorker;
    }

    public void start() {
        AppMethodBeat.i(104084);
        WorkerPool workerPool = new WorkerPool(this.threadFactory, POOL_SIZE);
        // Only one pool may be installed: if a pool is already live, the freshly built one loses
        // and its workers are stopped at once.
        if (!this.pool.compareAndSet(NONE_POOL, workerPool)) {
            workerPool.shutdownWorkers();
        }
        AppMethodBeat.o(104084);
    }

    @Override // com.baidu.Shutdownable
    public void shutdown() {
        WorkerPool workerPool;
        AppMethodBeat.i(104095);
        // Retries until the current pool is swapped for NONE_POOL, returning early when nothing is
        // installed; only the thread that wins the swap shuts the old pool down, so it is stopped
        // once.
        do {
            workerPool = this.pool.get();
            if (workerPool == NONE_POOL) {
                AppMethodBeat.o(104095);
                return;
            }
        } while (!this.pool.compareAndSet(workerPool, NONE_POOL));
        workerPool.shutdownWorkers();
        AppMethodBeat.o(104095);
    }

    /**
     * Schedules straight on the next pool worker with no InnerWorker tracking, so the returned
     * action is the only handle for cancelling it; the -1 nanosecond delay is not positive, so the
     * action is submitted without waiting.
     */
    public Subscription schedule(Action0 voidAction) {
        AppMethodBeat.i(104099);
        ScheduledAction scheduled = this.pool.get().nextWorker().scheduleActual(voidAction, -1L, TimeUnit.NANOSECONDS);
        AppMethodBeat.o(104099);
        return scheduled;
    }
}
