package com.baidu.input.skyhandwriting;

/**
 * What the hand detector found in the last camera frame: the fingertip's point.
 */
public class HandInfo {
    public Point point;

    /**
     * A point in the frame, in pixels.
     */
    public static class Point {
        public float x;
        public float y;
    }
}
