/*
 * Draws a bitmap into a rectangle on a Canvas in one of three placements: centred at its natural
 * size, scaled to fill the rectangle, or flush with the right edge and centred vertically. Each
 * method does nothing for a null bitmap, and each return path closes its AppMethodBeat.i call with
 * the matching o call.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class BitmapDrawUtils {
    /**
     * Half sizes use >> 1, so odd sizes round down: a 21x11 bitmap in a rect centred at (50, 30)
     * has its top-left corner at (40, 25).
     */
    public static void drawCentered(Canvas canvas, Rect rect, Bitmap bitmap, Paint paint) {
        AppMethodBeat.i(37599);
        if (bitmap == null) {
            AppMethodBeat.o(37599);
        } else {
            canvas.drawBitmap(bitmap, rect.centerX() - (bitmap.getWidth() >> 1), rect.centerY() - (bitmap.getHeight() >> 1), paint);
            AppMethodBeat.o(37599);
        }
    }

    /**
     * A null source rect draws the whole bitmap, scaled to fill rect without keeping its aspect
     * ratio.
     */
    public static void drawStretched(Canvas canvas, Rect rect, Bitmap bitmap, Paint paint) {
        AppMethodBeat.i(37604);
        if (bitmap == null) {
            AppMethodBeat.o(37604);
        } else {
            canvas.drawBitmap(bitmap, null, rect, paint);
            AppMethodBeat.o(37604);
        }
    }

    /**
     * The bitmap's right edge meets rect.right; e.g. right 100 and width 30 put its left edge at
     * 70.
     */
    public static void drawRightAligned(Canvas canvas, Rect rect, Bitmap bitmap, Paint paint) {
        AppMethodBeat.i(37612);
        if (bitmap == null) {
            AppMethodBeat.o(37612);
        } else {
            canvas.drawBitmap(bitmap, rect.right - bitmap.getWidth(), rect.centerY() - (bitmap.getHeight() >> 1), paint);
            AppMethodBeat.o(37612);
        }
    }
}
