/*
 * An RxJava 1 Scheduler whose workers run each action synchronously on the calling thread. The
 * delayed schedule call only computes a target time from now() plus the delay in milliseconds. It
 * wraps the action with that time and this worker in a DelayedCall and passes it to the immediate
 * schedule. One shared INSTANCE is exposed, and each createWorker call returns a new Worker.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.BooleanSubscription;

public final class TimerScheduler extends Scheduler {
    public static final TimerScheduler INSTANCE;

    static {
        AppMethodBeat.i(85709);
        INSTANCE = new TimerScheduler();
        AppMethodBeat.o(85709);
    }

    @Override
    public Scheduler.Worker createWorker() {
        AppMethodBeat.i(85706);
        Worker worker = new Worker();
        AppMethodBeat.o(85706);
        return worker;
    }

    public final class Worker extends Scheduler.Worker implements Subscription {

        /**
         * Only records whether this worker has been unsubscribed; neither schedule method adds
         * actions to it.
         */
        public final BooleanSubscription subscriptions;

        public Worker() {
            AppMethodBeat.i(79128);
            subscriptions = new BooleanSubscription();
            AppMethodBeat.o(79128);
        }

        @Override
        public Subscription schedule(Action0 action, long delayTime, TimeUnit unit) {
            AppMethodBeat.i(79134);
            // For example, a delay of 2 seconds becomes now() + 2000.
            long execTime = TimerScheduler.this.now() + unit.toMillis(delayTime);

            DelayedCall delayedCall = new DelayedCall(action, this, execTime);

            Subscription cancellable = schedule(delayedCall);
            AppMethodBeat.o(79134);
            return cancellable;
        }

        @Override
        public boolean isUnsubscribed() {
            AppMethodBeat.i(79149);
            boolean isUnsubscribed = subscriptions.isUnsubscribed();
            AppMethodBeat.o(79149);
            return isUnsubscribed;
        }

        @Override
        public void unsubscribe() {
            AppMethodBeat.i(79143);
            subscriptions.unsubscribe();
            AppMethodBeat.o(79143);
        }

        @Override
        public Subscription schedule(Action0 action) {
            AppMethodBeat.i(79138);

            // Runs before returning, so by the time the caller gets a Subscription the action has
            // already finished or thrown.
            action.call();

            Subscription r = NoOpProvider.getInstance();
            AppMethodBeat.o(79138);
            return r;
        }
    }
}
