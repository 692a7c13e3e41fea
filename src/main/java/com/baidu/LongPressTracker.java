package com.baidu;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Tells a long press on the floating keyboard: a press held for the long-press timeout without
 * moving past the touch slop.
 */
public final class LongPressTracker {
    private static final LongPressTracker INSTANCE = new LongPressTracker();

    private final int slop = 16;
    private long downTime = -1;
    private float downX;
    private float downY;

    private LongPressTracker() {
    }

    public static LongPressTracker getInstance() {
        return INSTANCE;
    }

    /** Feeds a touch; true when it completes a long press. */
    public boolean onTouch(MotionEvent event) {
        if (event == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downTime = event.getEventTime();
                downX = event.getX();
                downY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                if (downTime < 0) {
                    return false;
                }
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    cancel();
                    return false;
                }
                return event.getEventTime() - downTime >= ViewConfiguration.getLongPressTimeout();
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean longPress = downTime >= 0
                        && event.getEventTime() - downTime >= ViewConfiguration.getLongPressTimeout();
                cancel();
                return longPress;
            default:
                return false;
        }
    }

    /** A press is being watched. */
    public boolean isPending() {
        return downTime >= 0;
    }

    public void cancel() {
        downTime = -1;
    }
}
