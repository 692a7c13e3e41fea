package com.baidu;

/**
 * Told by a surface light effect when its state changes, when its diffusion has ended, and when
 * its bounds move.
 */
public interface SurfaceLightListener {

    /** A state code that the effect does not handle itself. */
    void onStateChanged(int code);

    /** The diffusion animation has ended. */
    void onEnd();

    void onBoundsChanged(int left, int top, int width, int height);
}
