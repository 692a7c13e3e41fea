package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws one frame of an animated item onto a canvas, using the item's current layer state
 * (bounds, alpha and matrix).
 */
public interface AnimRenderer {
    /** Shows or hides what this renderer draws. */
    void setEnabled(boolean enabled);

    /** Draws the item with the given paint in the bounds and alpha held by the layer state. */
    void draw(Canvas canvas, Paint paint, LayerState state);
}
