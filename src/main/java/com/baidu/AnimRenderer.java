package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws one frame of an animated item onto a canvas, using the item's current layer state
 * (bounds, alpha and matrix).
 */
public interface AnimRenderer {
    /** Draws the item with the given paint in the bounds and alpha held by the layer state. */
    void render(Canvas canvas, Paint paint, LayerState state);
}
