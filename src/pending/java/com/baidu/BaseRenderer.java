/*
 * Abstract renderer that keeps the ArcConfig passed at construction and an owner that stays null
 * until setOwner is called. Subclasses supply the drawing methods and the size. draw forwards to
 * drawContent with the same alpha.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class BaseRenderer {
    public ArcConfig host;
    public BaseLevelDrawable owner;

    public abstract void drawAt(Canvas canvas, Paint paint, float x, float y, int level);

    public abstract void drawContent(Canvas canvas, float alpha);

    public abstract void drawWithPaint(Canvas canvas, Paint paint);

    public abstract int getHeight();

    public abstract int getWidth();

    public BaseRenderer(ArcConfig host) {
        this.host = host;
    }

    public void setOwner(BaseLevelDrawable owner) {
        this.owner = owner;
    }

    public void draw(Canvas canvas, float alpha) {
        drawContent(canvas, alpha);
    }
}
