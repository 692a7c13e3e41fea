package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * One press fill of a list item's selector drawable: it draws over the item's bounds with the
 * press paint at its own alpha, square or with rounded corners, until it is finished.
 */
public abstract class SelectorLayer {
    /** The bounds that the layer fills. */
    public final Rect bounds = new Rect();
    public final RectF rect = new RectF();
    public final Path path = new Path();

    /** The alpha (0-255) at which the layer draws now. */
    public abstract int getAlpha();

    /** The layer has faded out and can be dropped. */
    public abstract boolean isFinished();

    /** Stops the layer's animation at once; it is finished afterwards. */
    public abstract void end();

    /** The drawable's bounds changed: the layer takes them again. */
    public abstract void onBoundsChange();

    /** Fills the bounds with the paint at the layer's alpha. */
    public void draw(Canvas canvas, Paint paint) {
        int alpha = getAlpha();
        if (alpha <= 0 || bounds.isEmpty()) {
            return;
        }
        int old = paint.getAlpha();
        paint.setAlpha(alpha * old / 255);
        canvas.drawRect(bounds, paint);
        paint.setAlpha(old);
    }

    /** Fills the bounds with the paint at the layer's alpha, rounding the chosen corners by radius. */
    public void draw(Canvas canvas, Paint paint, int radius, boolean topLeft, boolean topRight,
            boolean bottomLeft, boolean bottomRight) {
        int alpha = getAlpha();
        if (alpha <= 0 || bounds.isEmpty()) {
            return;
        }
        float tl = topLeft ? radius : 0f;
        float tr = topRight ? radius : 0f;
        float bl = bottomLeft ? radius : 0f;
        float br = bottomRight ? radius : 0f;
        rect.set(bounds);
        path.reset();
        path.addRoundRect(rect, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        int old = paint.getAlpha();
        paint.setAlpha(alpha * old / 255);
        canvas.drawPath(path, paint);
        paint.setAlpha(old);
    }
}
