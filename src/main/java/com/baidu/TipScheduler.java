package com.baidu;

/**
 * A tip that waits for the user's next touch on the keyboard (a handwriting guide, say): a
 * feature schedules it, the handwriting view shows it on the next stroke, and it counts as
 * showing until it is dismissed.
 */
public final class TipScheduler {
    private static final TipScheduler INSTANCE = new TipScheduler();

    private Runnable pending;
    private boolean showing;

    private TipScheduler() {
    }

    public static TipScheduler getInstance() {
        return INSTANCE;
    }

    /** Keeps the tip to show on the next touch; a tip already waiting is replaced. */
    public synchronized void schedule(Runnable showAction) {
        pending = showAction;
    }

    /** A tip waits to be shown. */
    public synchronized boolean isPending() {
        return pending != null;
    }

    /** A tip is on screen. */
    public synchronized boolean isShowing() {
        return showing;
    }

    /** Shows the waiting tip, if any. */
    public void show() {
        Runnable action;
        synchronized (this) {
            action = pending;
            pending = null;
            if (action != null) {
                showing = true;
            }
        }
        if (action != null) {
            action.run();
        }
    }

    /** The tip on screen was closed. */
    public synchronized void onDismissed() {
        showing = false;
    }
}
