/*
 * Runs a loop, controlled by the subclass, on a View's message queue. start optionally begins FPS
 * tracking and posts this runnable. Each run asks shouldContinue, records a frame, and re-posts
 * itself only while the answer is true, logging the average FPS once on the final frame. The
 * tracker exists only if FlagHolder.getFlagA() was true at construction, so every use of it is
 * null-guarded.
 */
package com.baidu;

import android.os.Build;
import android.view.View;

public abstract class ViewAnimationLoop implements Runnable {
    public final FpsMonitor tracker;
    public final View view;

    public abstract boolean shouldContinue();

    public ViewAnimationLoop(View view) {
        this.view = view;
        this.tracker = FlagHolder.getFlagA() ? new FpsMonitor() : null;
    }

    // Re-posts this runnable about 10 ms later, on the animation timeline where available.
    public final void scheduleNext() {
        // Removing pending callbacks first keeps at most one post queued, so calling start while
        // the loop is running does not double the rate.
        this.view.removeCallbacks(this);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            this.view.postDelayed(this, 10L);
        } else {
            this.view.postOnAnimationDelayed(this, 10L);
        }
    }

    public void start() {
        FpsMonitor monitor = this.tracker;
        if (monitor != null) {
            monitor.start();
        }
        scheduleNext();
    }

    @Override
    public final void run() {
        boolean shouldContinue = shouldContinue();
        FpsMonitor monitor = this.tracker;
        if (monitor != null) {
            monitor.onFrame();
            if (!shouldContinue) {
                this.tracker.logAverageFps();
            }
        }
        if (shouldContinue) {
            scheduleNext();
        }
    }
}
