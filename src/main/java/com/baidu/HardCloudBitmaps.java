/*
 * Caches two asset bitmaps in static fields, decoding each on first use, and draws one of them
 * beside a bound. Both getters call loadBitmaps, so whichever getter is called first triggers
 * decoding of both bitmaps.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class HardCloudBitmaps {

    public static Bitmap placeholderBitmap;
    public static Bitmap markBitmap;

    public static Bitmap getMarkBitmap() {
        AppMethodBeat.i(146272);
        loadBitmaps();
        if (null != markBitmap) {
            AppMethodBeat.o(146272);
            return markBitmap;
        }
        AppMethodBeat.o(146272);
        return null;
    }

    public static Bitmap getPlaceholderBitmap() {
        AppMethodBeat.i(146271);
        loadBitmaps();
        if (null != placeholderBitmap) {
            AppMethodBeat.o(146271);
            return placeholderBitmap;
        }
        AppMethodBeat.o(146271);
        return null;
    }

    public static void loadBitmaps() {
        AppMethodBeat.i(146270);
        // Each field is checked separately, so a decode that returned null is tried again on the
        // next call.
        if (null == placeholderBitmap) {
            placeholderBitmap = FileUtils8.decodeAssetBitmap(ImeGlobal.imeService, "hard_cloud_placeholder_t.png");
        }
        if (null == markBitmap) {
            markBitmap = FileUtils8.decodeAssetBitmap(ImeGlobal.imeService, "hard_cloud_mark_t.png");
        }
        AppMethodBeat.o(146270);
    }

    public static void drawMark(Canvas canvas, Paint paint, Rect bound) {
        AppMethodBeat.i(146273);
        Bitmap bitmap = getPlaceholderBitmap();
        // Sizes the bitmap by the settings scale, places it 5 density units in from the left edge
        // and centers it vertically. For example, a 40x20 bitmap at scale 1.5 with density 2 and a
        // bound with left 100 and centerY 50 gives the rect 110,35 to 170,65.
        int width = (int) (bitmap.getWidth() * SettingsManager2.getInstance().getScale());
        int height = (int) (bitmap.getHeight() * SettingsManager2.getInstance().getScale());
        int margin = (int) (AppConfig3.getDensity() * 5);
        Rect dstRect = new Rect(bound.left + margin, bound.centerY() - height / 2,
                bound.left + margin + width, bound.centerY() + height / 2);
        canvas.drawBitmap(bitmap, null, dstRect, paint);
        AppMethodBeat.o(146273);
    }
}
