/*
 * Declares a single operation, clipBounds, which receives a floating-point rectangle.
 */
package com.baidu;

import android.graphics.RectF;

public interface Clippable {
    void clipBounds(RectF rectF);
}
