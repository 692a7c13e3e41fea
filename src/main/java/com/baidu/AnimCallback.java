package com.baidu;

/**
 * Told when an animation (of a drawable or an animator) has come to its end.
 */
public interface AnimCallback {
    void onAnimationEnd();
}
