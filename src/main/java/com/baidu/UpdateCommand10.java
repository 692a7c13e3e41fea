/*
 * Template for a command run on each tick. onTick logs, then beforeExecute resets finished and
 * creates a latch sized to getTaskCount when that count is positive. doRun then starts the work,
 * and afterExecute waits up to five seconds for countDownTask to be called that many times before
 * setting finished. Subclasses supply doRun and getTaskCount, and call countDownTask once per
 * completed task, from any thread.
 */
package com.baidu;

import android.content.Context;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class UpdateCommand10 implements ActionHandler3 {
    /**
     * Set by beforeExecute only when getTaskCount is positive and otherwise left as it was, so it
     * is null until the first counted run.
     */
    public CountDownLatch latch;
    /**
     * Reads false from beforeExecute until afterExecute stops waiting, and is then set true on
     * completion, timeout or interrupt alike.
     */
    public volatile AtomicBoolean finished = new AtomicBoolean(false);
    public final Context context;

    public abstract void doRun();

    public abstract int getTaskCount();

    public UpdateCommand10(Context context2) {
        this.context = context2;
    }

    @Override
    public final void onTick() {
        Logger5.info("UpdateCommand", "UpdateCommand" + getClass().getSimpleName() + " execute");
        beforeExecute();
        doRun();
        afterExecute();
    }

    public final void beforeExecute() {
        Logger5.info("UpdateCommand", "UpdateCommand" + getClass().getSimpleName() + " onBeforeExecute :  taskCount = " + getTaskCount() + " , thread = " + Thread.currentThread().getName() + " : " + Thread.currentThread().getId());
        this.finished.set(false);
        // getTaskCount is called separately for the log, the check and the latch size, so it must
        // return the same value each time within one run.
        if (getTaskCount() > 0) {
            this.latch = new CountDownLatch(getTaskCount());
        }
    }

    public final void afterExecute() {
        CountDownLatch countDownLatch = this.latch;
        // With no latch there is nothing to await, and finished is set at once.
        if (countDownLatch == null) {
            this.finished.set(true);
            Logger5.info("UpdateCommand", "UpdateCommand" + getClass().getSimpleName() + " onAfterExecute :  taskCount = " + getTaskCount() + " , thread = " + Thread.currentThread().getName() + " : " + Thread.currentThread().getId());
            return;
        }
        try {
            // The await result is not checked, so finished becomes true after the five-second
            // timeout exactly as after all tasks count down.
            countDownLatch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // interrupted while waiting: treat as finished
        } finally {
            this.finished.set(true);
        }
        Logger5.info("UpdateCommand", "UpdateCommand" + getClass().getSimpleName() + " onAfterExecute :  taskCount = " + getTaskCount() + " , thread = " + Thread.currentThread().getName() + " : " + Thread.currentThread().getId());
    }

    public final void countDownTask() {
        CountDownLatch countDownLatch = this.latch;
        if (countDownLatch != null) {
            // A latch already at zero only logs the count error, and the countDown that follows
            // then has no effect.
            if (0 >= countDownLatch.getCount()) {
                Logger5.info("UpdateCommand", "UpdateCommand" + getClass().getSimpleName() + " taskCountDown :  taskCount error");
            }
            this.latch.countDown();
        }
    }
}
