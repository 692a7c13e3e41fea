package com.baidu.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws a bitmap at its own size inside bounds: centred, or at the right edge and centred
 * vertically.
 */
public final class DrawUtils {

    private DrawUtils() {
    }

    public static void drawImgCenterInBounds(Canvas canvas, Rect bounds, Bitmap bitmap, Paint paint) {
        int left = bounds.centerX() - (bitmap.getWidth() >> 1);
        int top = bounds.centerY() - (bitmap.getHeight() >> 1);
        canvas.drawBitmap(bitmap, left, top, paint);
    }

    public static void drawImgRightInBounds(Canvas canvas, Rect bounds, Bitmap bitmap, Paint paint) {
        int left = bounds.right - bitmap.getWidth();
        int top = bounds.centerY() - (bitmap.getHeight() >> 1);
        canvas.drawBitmap(bitmap, left, top, paint);
    }
}
