/*
 * Turns raw touches into throttled callbacks. A DOWN fires onDebouncedClick only if intervalMs has
 * passed since the last accepted DOWN, and an UP follows the same rule against the last accepted
 * UP. Timing uses the elapsed-realtime clock, and the separate timestamps let one tap fire twice.
 */
package com.baidu;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public abstract class DebouncedTouchListener implements View.OnTouchListener {
    public int intervalMs;
    public long lastDownTime;
    public long lastUpTime;

    public abstract void onDebouncedClick(View view, MotionEvent motionEvent);

    public DebouncedTouchListener() {
        this(3000);
    }

    public DebouncedTouchListener(int intervalMs) {
        this.lastDownTime = 0L;
        this.lastUpTime = 0L;
        this.intervalMs = intervalMs;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                // Moves, cancels and every other action are consumed without a callback, so the
                // view's own handling never sees them.
                return true;
            }
            if (SystemClock.elapsedRealtime() - this.lastUpTime < this.intervalMs) {
                return true;
            }
            this.lastUpTime = SystemClock.elapsedRealtime();
            onDebouncedClick(view, motionEvent);
            return true;
        }
        // With the default 3000 ms, DOWNs at 10000, 12000 and 13000 ms fire, are dropped and fire,
        // in that order.
        if (SystemClock.elapsedRealtime() - this.lastDownTime < this.intervalMs) {
            return true;
        }
        this.lastDownTime = SystemClock.elapsedRealtime();
        onDebouncedClick(view, motionEvent);
        return true;
    }
}
