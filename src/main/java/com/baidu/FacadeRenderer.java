/*
 * Abstract base for drawing a facade in a given FacadeState. Subclasses supply the alpha-aware
 * drawing, background and paint-pair drawing and layout creation. This class holds a Paint plus
 * enabled and visible flags, and draw forwards to drawWithAlpha with alpha 0.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.baidu.input.ime.params.enumtype.FacadeState;

public abstract class FacadeRenderer {
    /**
     * A scratch Rect shared by every instance and created by the first constructor call. swapRects
     * overwrites it on each call.
     */
    public static Rect tempRect;
    public Paint paint;
    public boolean enabled;
    public boolean visible;

    public FacadeRenderer() {
        if (tempRect == null) {
            tempRect = new Rect();
        }
    }

    /**
     * Swaps the two rectangles' coordinates by copying through tempRect. The Rect objects
     * themselves stay where they are.
     */
    public final void swapRects(Rect rect1, Rect rect2) {
        tempRect.set(rect1);
        rect1.set(rect2);
        rect2.set(tempRect);
    }

    public void draw(Canvas canvas, Paint paint, Rect rect, FacadeState facadeState) {
        drawWithAlpha(canvas, paint, rect, facadeState, 0);
    }

    public abstract void drawWithAlpha(Canvas canvas, Paint paint, Rect rect, FacadeState facadeState, int alpha);

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public Paint getPaint() {
        return this.paint;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public abstract FacadeDrawer createLayout(Rect rect, Rect rect2, FacadeState facadeState, int i);

    public abstract void drawBackground(Canvas canvas, Paint paint, Rect rect, FacadeState facadeState);

    public abstract void drawWithPaint(Canvas canvas, Paint paint, Paint paint2, Rect rect, FacadeState facadeState);
}
