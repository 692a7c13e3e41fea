package com.baidu;

/**
 * Moves a window of its own while a water-slide animation drags it: told when a touch goes down
 * on it and when the animation has ended.
 */
public interface WindowController {

    void onTouchDown();

    void onAnimEnd();
}
