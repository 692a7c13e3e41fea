/*
 * Clips a view using a rectangle and a float value.
 */
package com.baidu;

import android.graphics.RectF;

public interface ViewClipper {
    void clipView(RectF rectF, float f2);
}
