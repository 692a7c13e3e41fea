package com.baidu;

import android.os.Handler;
import android.os.Looper;

/**
 * A feedback (sound, vibration, toast) of the keyboard that is posted to run a little later and
 * that a closing panel cancels: at most one waits at a time.
 */
public class PendingFeedback {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    /** Posts {@code feedback} to run after {@code delayMs}, cancelling the one that waits. */
    public void post(Runnable feedback, long delayMs) {
        cancel();
        pending = feedback;
        handler.postDelayed(feedback, delayMs);
    }

    /** Cancels the feedback that waits, if any. */
    public void cancel() {
        Runnable r = pending;
        pending = null;
        if (r != null) {
            handler.removeCallbacks(r);
        }
    }
}
