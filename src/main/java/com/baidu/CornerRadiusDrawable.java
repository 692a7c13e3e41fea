package com.baidu;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A solid rounded-rectangle drawable whose corners can be changed after it is made, with the
 * same radius arrays that ViewUtils hands to a GradientDrawable: none (square corners), one radius
 * for all corners, four radii (top-left, top-right, bottom-right, bottom-left), or eight values
 * (x and y of each corner in that order).
 */
public class CornerRadiusDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float[] radii = new float[8];

    /** A drawable filled with the given colour, with square corners. */
    public CornerRadiusDrawable(int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    /** Sets the fill colour. */
    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    /**
     * Sets the corner radii: an empty or null array gives square corners, one value rounds all
     * corners alike, four values give one radius per corner and eight an x and y radius per
     * corner. Arrays of other lengths are ignored.
     */
    public void setRadii(float[] cornerRadii) {
        if (cornerRadii == null || cornerRadii.length == 0) {
            java.util.Arrays.fill(radii, 0f);
        } else if (cornerRadii.length == 1) {
            java.util.Arrays.fill(radii, cornerRadii[0]);
        } else if (cornerRadii.length == 4) {
            for (int i = 0; i < 4; i++) {
                radii[2 * i] = cornerRadii[i];
                radii[2 * i + 1] = cornerRadii[i];
            }
        } else if (cornerRadii.length == 8) {
            System.arraycopy(cornerRadii, 0, radii, 0, 8);
        } else {
            return;
        }
        invalidateSelf();
    }

    /** The current radii, eight values (x and y per corner). */
    public float[] getRadii() {
        return radii.clone();
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(getBounds());
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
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
