/*
 * Decides from a touch event whether the view may slide.
 */
package com.baidu;

import android.view.MotionEvent;

public interface SlidableChecker {
    boolean isSlidable(MotionEvent motionEvent);
}
