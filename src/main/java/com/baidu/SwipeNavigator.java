/*
 * Declares touch-driven navigation over items: select by index, next, previous, reset.
 */
package com.baidu;

import android.view.MotionEvent;

public interface SwipeNavigator<T> {
    void reset();

    void select(int i);

    void onTouch(MotionEvent motionEvent);

    void setItem(T t);

    void next();

    void previous();
}
