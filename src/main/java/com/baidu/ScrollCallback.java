package com.baidu;

/**
 * Told by a scroller on each animation frame ({@link #update}) and once it has come to rest
 * ({@link #stop}).
 */
public interface ScrollCallback {

    void update();

    void stop();
}
