package com.baidu;

/**
 * One stop of a moving gradient: its point (x and y in the unit square, z its weight) and the
 * colour it starts and ends with. A stop given one colour keeps it.
 */
public class ColorStop {
    public float x;
    public float y;
    public float z;
    public int startColor;
    public int endColor;

    public ColorStop(float x, float y, float z, int startColor, int endColor) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public ColorStop(float x, float y, float z, int color) {
        this(x, y, z, color, color);
    }
}
