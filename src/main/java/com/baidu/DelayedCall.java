/*
 * Runs a task once the worker's clock reaches a set time, skipping it if the worker is
 * unsubscribed before or after the wait.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import rx.Scheduler;
import rx.exceptions.Exceptions;
import rx.functions.Action0;

public class DelayedCall implements Action0 {
    public final Action0 task;
    public final Scheduler.Worker timer;
    public final long delayMillis;

    public DelayedCall(Action0 task, Scheduler.Worker timer, long delayMillis) {
        this.task = task;
        this.timer = timer;
        this.delayMillis = delayMillis;
    }

    @Override
    public void call() {
        AppMethodBeat.i(81005);
        if (timer.isUnsubscribed()) {
            AppMethodBeat.o(81005);
            return;
        }
        // delayMillis is read as an absolute time on the worker's clock: with delayMillis 5000 and
        // now() 4200 the thread sleeps 800 ms, and a past deadline means no sleep.
        long timeRemains = delayMillis - timer.now();
        if (timeRemains > 0) {
            try {
                Thread.sleep(timeRemains);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before propagate rethrows the exception.
                Thread.currentThread().interrupt();
                // propagate() always throws
                Exceptions.propagate(e);
                throw null;
            }
        }
        // Checked again because an unsubscribe may happen during the sleep.
        if (timer.isUnsubscribed()) {
            AppMethodBeat.o(81005);
        } else {
            task.call();
            AppMethodBeat.o(81005);
        }
    }
}
