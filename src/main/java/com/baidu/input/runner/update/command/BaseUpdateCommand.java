/*
 * Gives each update command a fixed lifecycle: onTick runs beforeExecute, the subclass's
 * onExecute, then afterExecute, all on the calling thread. Subclasses start asynchronous work and
 * call countDownTask once per job they declared in getTaskCount. The calling thread blocks until
 * all jobs report or five seconds pass. The latch and executed flag are the state shared between
 * the calling thread and the callback threads.
 */
package com.baidu.input.runner.update.command;

import android.content.Context;

import com.baidu.ActionHandler3;
import com.baidu.Logger5;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseUpdateCommand implements ActionHandler3 {

    /**
     * Created fresh by each beforeExecute when the task count is positive; callback threads count
     * it down while afterExecute waits on it.
     */
    public CountDownLatch latch;
    /**
     * True once afterExecute has finished waiting, whether it ended by count, timeout or
     * interrupt; reset to false at the start of each run.
     */
    public volatile AtomicBoolean executed = new AtomicBoolean(false);
    public final Context context;

    public BaseUpdateCommand(Context context) {
        this.context = context;
    }

    public abstract void onExecute();

    /**
     * Number of countDownTask calls a run expects; zero means onExecute is treated as synchronous
     * and no waiting happens.
     */
    public abstract int getTaskCount();

    public final void beforeExecute() {
        Logger5.info("UpdateCommand", "UpdateCommand" + getClass().getSimpleName() + " onBeforeExecute :  taskCount = " + getTaskCount()
                + " , thread = " + Thread.currentThread().getName()
                + " : " + Thread.currentThread().getId());
        executed.set(false);
        // With a count of zero no latch is made, so the latch stays null, afterExecute returns at
        // once and countDownTask does nothing.
        if (getTaskCount() > 0) {
            latch = new CountDownLatch(getTaskCount());
        }
    }

    public final void afterExecute() {
        if (latch == null) {
            executed.set(true);
            Logger5.info("UpdateCommand", "UpdateCommand" + getClass().getSimpleName() + " onAfterExecute :  taskCount = " + getTaskCount() + " , thread = " + Thread.currentThread().getName() + " : " + Thread.currentThread().getId());
            return;
        }
        // Waits at most five seconds for the asynchronous tasks to report back.
        try {
            // The boolean result is ignored, so a timeout looks the same as completion; late
            // callbacks then count down a latch nobody waits on.
            latch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {

        } finally {
            executed.set(true);
        }

        Logger5.info("UpdateCommand", "UpdateCommand" + getClass().getSimpleName() + " onAfterExecute :  taskCount = " + getTaskCount() + " , thread = " + Thread.currentThread().getName() + " : " + Thread.currentThread().getId());

    }

    /**
     * Callable from any thread. When the latch is already at zero, the extra call logs an error
     * and countDown has no further effect, so surplus callbacks are harmless.
     */
    public final void countDownTask() {
        if (latch != null) {
            if (latch.getCount() <= 0) {
                Logger5.info("UpdateCommand", "UpdateCommand" + getClass().getSimpleName() + " taskCountDown :  taskCount error");
            }
            latch.countDown();
        }
    }

    @Override
    public final void onTick() {
        Logger5.info("UpdateCommand", "UpdateCommand" + getClass().getSimpleName() + " execute");
        beforeExecute();
        onExecute();
        afterExecute();
    }
}
