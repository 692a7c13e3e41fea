package com.baidu;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Tells a horizontal swipe over the candidate bar: a touch that goes down, moves sideways further
 * than the swipe distance (and more sideways than up or down) and lifts. It works once a listener
 * is set.
 */
public class SwipeHandler {
    /** Told of a swipe: -1 to the left, 1 to the right. */
    public interface OnSwipeListener {
        void onSwipe(int direction);
    }

    private final int minDistance;
    private OnSwipeListener listener;
    private float downX;
    private float downY;
    private boolean tracking;

    public SwipeHandler(android.content.Context context) {
        this(ViewConfiguration.get(context).getScaledTouchSlop() * 4);
    }

    public SwipeHandler(int minDistance) {
        this.minDistance = minDistance;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.listener = listener;
    }

    /** Whether swipes are told to anyone. */
    public boolean isReady() {
        return listener != null;
    }

    /** Follows the touch; true when it ended as a swipe. */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                tracking = true;
                return false;
            case MotionEvent.ACTION_UP:
                if (!tracking) {
                    return false;
                }
                tracking = false;
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) > minDistance && Math.abs(dx) > 2 * Math.abs(dy) && listener != null) {
                    listener.onSwipe(dx > 0 ? 1 : -1);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                return false;
            default:
                return false;
        }
    }
}
