package com.baidu;

/**
 * Four float edges (left, top, right, bottom) of a skin light effect: its bounds, or the insets
 * by which a key's rect is shrunk for the light. Scaling code writes them per axis.
 */
public class LightGradient {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public LightGradient() {
    }

    public LightGradient(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
