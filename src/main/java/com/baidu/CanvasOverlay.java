/*
 * Contract for a measurable overlay, with a visibility switch, drawn onto a canvas.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface CanvasOverlay {
    void draw(Canvas canvas, Paint paint, int i, int i2);

    int getHeight();

    int getWidth();

    int measure(int i, int i2);

    void setVisible(boolean z);
}
