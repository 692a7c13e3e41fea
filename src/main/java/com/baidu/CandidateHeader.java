package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * The strip drawn at the top of the candidate area: the bar image of the current custom theme,
 * stretched over the area's width.
 */
public class CandidateHeader {
    public CustomTheme theme;
    /** Height measured last, in px. */
    public int height;
    public final Rect bounds = new Rect();

    public void setTheme(CustomTheme theme) {
        this.theme = theme;
    }

    /**
     * Measures the strip: the height of the theme's bar image, 0 without one. Without force the
     * last measured height is kept when there is one.
     */
    public int measure(boolean force) {
        if (force || height <= 0) {
            height = theme != null && theme.barBitmap != null ? theme.barBitmap.getHeight() : 0;
        }
        return height;
    }

    /** Draws the bar image over the canvas width at the top; nothing without an image. */
    public void draw(Canvas canvas, Paint paint) {
        if (theme == null || theme.barBitmap == null || canvas == null) {
            return;
        }
        bounds.set(0, 0, canvas.getWidth(), measure(false));
        canvas.drawBitmap(theme.barBitmap, null, bounds, paint);
    }

    /** The bitmap scaled vertically by yScale (width kept); at least one pixel high. */
    public Bitmap scaleBitmap(Bitmap bitmap, float yScale) {
        int scaledHeight = Math.max(1, Math.round(bitmap.getHeight() * yScale));
        return Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), scaledHeight, true);
    }
}
