/*
 * Builds a CanvasOverlay from a width, a height and a Rect.
 */
package com.baidu;

import android.graphics.Rect;

public interface RectWindowFactory {
    CanvasOverlay create(int width, int height, Rect rect);
}
