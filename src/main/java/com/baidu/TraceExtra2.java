package com.baidu;

import android.os.SystemClock;
import android.view.MotionEvent;

/**
 * Keeps the last keyboard touch (where and when) for the input trace; the trace reads it when a
 * key's outcome is logged.
 */
public final class TraceExtra2 {
    private static final TraceExtra2 INSTANCE = new TraceExtra2();

    public int lastAction = -1;
    public float lastX;
    public float lastY;
    public long lastTime;

    private TraceExtra2() {
    }

    public static TraceExtra2 getInstance() {
        return INSTANCE;
    }

    public void onTouch(MotionEvent event) {
        if (event == null) {
            return;
        }
        lastAction = event.getActionMasked();
        lastX = event.getX();
        lastY = event.getY();
        lastTime = SystemClock.uptimeMillis();
    }
}
