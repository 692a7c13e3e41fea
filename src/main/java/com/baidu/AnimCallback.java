package com.baidu;

/**
 * Told when an animation that it was added to has come to its end.
 */
public interface AnimCallback {
    /** Called once the animation has finished. */
    void onAnimationEnd();
}
