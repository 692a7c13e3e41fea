/*
 * Paints a rounded-rectangle frame in three passes over the bounds. The first pass fills the whole
 * shape with outerPaint, the second fills it again with innerPaint, and the third fills a shape
 * inset by borderWidth with outerPaint. With opaque colours this leaves a borderWidth-wide ring of
 * innerColor around an outerColor centre. setRadius and setColors call invalidateSelf, but
 * setBorderWidth does not, so a new width appears only on the next redraw.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CircleBorderDrawable extends Drawable {
    public int borderWidth;
    public int innerColor;
    public Paint innerPaint;
    public int outerColor;
    public Paint outerPaint;
    public float radius;

    @Override
    public int getOpacity() {
        // 0 is PixelFormat.UNKNOWN, so the drawable gives no opacity hint; alpha and colour
        // filters are ignored by the two empty overrides below.
        return 0;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    public CircleBorderDrawable(int outerColor, int innerColor) {
        AppMethodBeat.i(36508);
        // The width defaults to ResourceUtils.scaleInt(1), and radius stays 0 until setRadius is
        // called.
        this.borderWidth = ResourceUtils.scaleInt(1);
        this.outerColor = outerColor;
        this.innerColor = innerColor;
        this.outerPaint = new Paint();
        this.outerPaint.setColor(this.outerColor);
        this.innerPaint = new Paint();
        this.innerPaint.setColor(this.innerColor);
        this.outerPaint.setAntiAlias(true);
        this.innerPaint.setAntiAlias(true);
        AppMethodBeat.o(36508);
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setRadius(float radius) {
        AppMethodBeat.i(36511);
        this.radius = radius;
        invalidateSelf();
        AppMethodBeat.o(36511);
    }

    public void setColors(int outerColor, int innerColor) {
        AppMethodBeat.i(36525);
        this.outerColor = outerColor;
        this.innerColor = innerColor;
        this.outerPaint.setColor(this.outerColor);
        this.innerPaint.setColor(this.innerColor);
        invalidateSelf();
        AppMethodBeat.o(36525);
    }

    @Override
    public void draw(Canvas canvas) {
        AppMethodBeat.i(36536);
        ReflectionUtils.setCanvasNightMode(canvas, 0);
        Rect bounds = getBounds();
        // The full shape's corner radius is radius + borderWidth so it stays concentric with the
        // inset shape. For example, radius 8 and border 2 give 10 px outer corners, while the
        // rectangle inset 2 px on each side gets 8 px corners.
        G2RoundRectHelper.drawG2RoundRect(canvas, (float) bounds.left, (float) bounds.top, (float) bounds.right, (float) bounds.bottom, this.radius + ((float) this.borderWidth), this.radius + ((float) this.borderWidth), this.outerPaint);
        G2RoundRectHelper.drawG2RoundRect(canvas, (float) bounds.left, (float) bounds.top, (float) bounds.right, (float) bounds.bottom, this.radius + ((float) this.borderWidth), this.radius + ((float) this.borderWidth), this.innerPaint);
        G2RoundRectHelper.drawG2RoundRect(canvas, (float) (bounds.left + this.borderWidth), (float) (bounds.top + this.borderWidth), (float) (bounds.right - this.borderWidth), (float) (bounds.bottom - this.borderWidth), this.radius, this.radius, this.outerPaint);
        AppMethodBeat.o(36536);
    }
}
