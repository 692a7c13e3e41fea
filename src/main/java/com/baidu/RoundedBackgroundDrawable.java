package com.baidu;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A plain colour filling the bounds, with a radius on the corners that are chosen (all four at
 * first). A colour of 0 draws nothing.
 */
public class RoundedBackgroundDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final RectF rect = new RectF();
    public int radius;
    public int color;
    public boolean roundTopLeft = true;
    public boolean roundTopRight = true;
    public boolean roundBottomLeft = true;
    public boolean roundBottomRight = true;

    public RoundedBackgroundDrawable(int radius, int color) {
        this.radius = radius;
        this.color = color;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    public void setColor(int color) {
        if (this.color != color) {
            this.color = color;
            paint.setColor(color);
            invalidateSelf();
        }
    }

    public int getColor() {
        return color;
    }

    public void setRadius(int radius) {
        if (this.radius != radius) {
            this.radius = radius;
            invalidateSelf();
        }
    }

    /** Which corners are rounded with the radius; the others stay square. */
    public void setRoundCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.roundTopLeft = topLeft;
        this.roundTopRight = topRight;
        this.roundBottomLeft = bottomLeft;
        this.roundBottomRight = bottomRight;
        invalidateSelf();
    }

    private Path buildPath() {
        rect.set(getBounds());
        float r = radius;
        float tl = roundTopLeft ? r : 0f;
        float tr = roundTopRight ? r : 0f;
        float bl = roundBottomLeft ? r : 0f;
        float br = roundBottomRight ? r : 0f;
        path.reset();
        path.addRoundRect(rect, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        return path;
    }

    @Override
    public void draw(Canvas canvas) {
        if (color == 0 || getBounds().isEmpty()) {
            return;
        }
        canvas.drawPath(buildPath(), paint);
    }

    @Override
    public void getOutline(Outline outline) {
        outline.setConvexPath(buildPath());
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
