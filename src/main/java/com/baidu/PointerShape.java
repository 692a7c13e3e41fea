package com.baidu;

import android.graphics.Path;

/**
 * The pointer drawn on a bubble's edge: it adds its outline to the edge's path, between the
 * edge's start and end, around its middle.
 */
public abstract class PointerShape {
    public abstract boolean isClosed();

    public abstract void drawTriangle(float startX, float midX, float endX, Path builder);
}
