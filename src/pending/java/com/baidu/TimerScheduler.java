package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.TimeUnit;

public final class TimerScheduler extends ConfigData {
    /**
     * Shared singleton, created once in the static initializer.
     */
    public static final TimerScheduler INSTANCE;

    static {
        AppMethodBeat.i(85709);
        INSTANCE = new TimerScheduler();
        AppMethodBeat.o(85709);
    }

    @Override
    public ConfigData.TaskTimer createWorker() {
        AppMethodBeat.i(85706);
        Worker worker = new Worker();
        AppMethodBeat.o(85706);
        return worker;
    }

    /**
     * Runs every action synchronously on the calling thread.
     */
    public final class Worker extends ConfigData.TaskTimer implements Cancellable {

        public final l2d subscriptions;

        public Worker() {
            AppMethodBeat.i(79128);
            subscriptions = new l2d();
            AppMethodBeat.o(79128);
        }

        @Override
        public Cancellable scheduleDelayed(VoidAction action, long delayTime, TimeUnit unit) {
            AppMethodBeat.i(79134);
            long execTime = TimerScheduler.this.now() + unit.toMillis(delayTime);

            DelayedCall delayedCall = new DelayedCall(action, this, execTime);

            Cancellable cancellable = scheduleNow(delayedCall);
            AppMethodBeat.o(79134);
            return cancellable;
        }

        @Override
        public boolean isCancelled() {
            AppMethodBeat.i(79149);
            boolean isUnsubscribed = subscriptions.g();
            AppMethodBeat.o(79149);
            return isUnsubscribed;
        }

        @Override
        public void cancel() {
            AppMethodBeat.i(79143);
            subscriptions.h();
            AppMethodBeat.o(79143);
        }

        @Override
        public Cancellable scheduleNow(VoidAction action) {
            AppMethodBeat.i(79138);

            // The action completes before this method returns.
            action.call();

            // A shared no-op handle is returned, so cancelling it cannot undo the call.
            Cancellable r = NoOpProvider.getInstance();
            AppMethodBeat.o(79138);
            return r;
        }
    }
}
