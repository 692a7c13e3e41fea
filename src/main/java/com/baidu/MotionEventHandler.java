/*
 * Declares touch dispatch plus queries for whether a key or touch was consumed.
 */
package com.baidu;

import android.view.MotionEvent;

public interface MotionEventHandler extends TouchTrackView {
    void dispatchTouchEvent2(MotionEvent motionEvent);

    boolean isKeyConsumed(long j);

    boolean isTouchConsumed();
}
