/*
 * Runs a subclass's execute on a new thread after a fixed sleep. Any exception is reported to the
 * callback with the stored error code and a size of 0. A class-wide count of started but
 * unfinished tasks drives the shared running flag that isIdle reads.
 */
package com.baidu;

public abstract class DelayedTask implements Runnable {
    public static volatile boolean running;
    private static int activeCount;
    public SizeChangeListener2 callback;
    public int errorCode;
    public boolean cancelled = false;

    public DelayedTask(SizeChangeListener2 callbank, int errorCode) {
        this.callback = callbank;
        this.errorCode = errorCode;
        cancelled = false;
    }

    public static final boolean isIdle() {
        return !running;
    }

    public final void cancel() {
        cancelled = true;
    }

    public final void start2() {
        onPrepare();
        synchronized (DelayedTask.class) {
            activeCount++;
            running = true;
        }
        new Thread(this).start();
    }

    public void onPrepare() {

    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            Thread.sleep(511L);
            execute();
        } catch (Exception e) {
            if (callback != null) {
                callback.onSizeChanged(errorCode, 0);
            }
        }
        callback = null;
        synchronized (DelayedTask.class) {
            // The flag turns false only when the last active task finishes.
            running = --activeCount > 0;
        }
    }
}
