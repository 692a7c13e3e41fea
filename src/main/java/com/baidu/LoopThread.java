package com.baidu;

/**
 * A thread that runs one step of work over and over ({@link #onLoop()}) until it is asked to quit,
 * then runs {@link #onExit()} once on its own thread. Between steps it waits the set interval, or
 * until it is woken with {@link #wakeUp()}.
 */
public abstract class LoopThread extends Thread {
    private final Object lock = new Object();
    private volatile boolean quitting;
    private boolean wakeRequested;
    /** How long to wait between two steps, in milliseconds; 0 runs them back to back. */
    private volatile long intervalMillis;

    protected LoopThread() {
        super("LoopThread");
    }

    /** One step of the work. */
    public abstract void onLoop();

    /** Runs once on the thread after the last step. */
    public void onExit() {
    }

    public void setInterval(long millis) {
        intervalMillis = Math.max(0L, millis);
    }

    /** Runs the next step now instead of after the interval. */
    public void wakeUp() {
        synchronized (lock) {
            wakeRequested = true;
            lock.notifyAll();
        }
    }

    /** Asks the thread to stop after the step in progress. */
    public void quit() {
        quitting = true;
        wakeUp();
    }

    public boolean isQuitting() {
        return quitting;
    }

    @Override
    public final void run() {
        try {
            while (!quitting) {
                onLoop();
                long interval = intervalMillis;
                synchronized (lock) {
                    if (!quitting && !wakeRequested && interval > 0) {
                        try {
                            lock.wait(interval);
                        } catch (InterruptedException e) {
                            quitting = true;
                        }
                    }
                    wakeRequested = false;
                }
            }
        } finally {
            onExit();
        }
    }
}
