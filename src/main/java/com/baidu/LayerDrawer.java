/*
 * Layer contract: set a typed value, toggle enabled, draw to a Canvas, destroy.
 */
package com.baidu;

import android.graphics.Canvas;

public interface LayerDrawer<T> {
    void destroy();

    void draw(Canvas canvas);

    void setEnabled(boolean z);

    void setValue(T value);
}
