package com.baidu;

import android.view.MotionEvent;

/**
 * Takes a candidate view's touch events before the view handles them; the view skips its own
 * handling of an event that the interceptor consumed.
 */
public interface TouchInterceptor {
    /** Returns true when the event was consumed here. */
    boolean onTouchEvent(MotionEvent event);
}
