package com.baidu;

/** A sub-board of a skin: a set of points (x, y pairs) that scale with the keyboard. */
public class VertexBoard {
    /** The points as x0, y0, x1, y1, ... */
    public float[] vertices;

    /** Scales every point by sx horizontally and sy vertically. */
    public void scale(float sx, float sy) {
        if (vertices == null) {
            return;
        }
        for (int i = 0; i + 1 < vertices.length; i += 2) {
            vertices[i] *= sx;
            vertices[i + 1] *= sy;
        }
    }
}
