package com.baidu;

/**
 * Follows a touch that moves along a lane of the keyboard (the space bar or a candidate row) so
 * that a slide there is not taken for key presses: it holds where the slide started and whether
 * one is in progress.
 */
public class LaneTouchManager {
    private boolean sliding;
    private float startX;

    /** A slide starts at x. */
    public void start(float x) {
        sliding = true;
        startX = x;
    }

    /** How far the slide has moved from its start. */
    public float distance(float x) {
        return sliding ? x - startX : 0f;
    }

    /** The slide ends. */
    public void stop() {
        sliding = false;
    }

}
