/*
 * Contract for drawing a bitmap onto a canvas with a paint, and for setting a bounds rectangle.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface CanvasRenderer {
    void drawBitmap(Canvas canvas, Paint paint, Bitmap bitmap);

    void setBounds(Rect rect);
}
