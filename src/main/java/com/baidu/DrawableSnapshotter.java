/*
 * Renders a drawable into a new bitmap through the transform state's matrix, with the zoom scaled
 * back out. The output covers the gravity-placed movement area at unzoomed size, with that area's
 * top-left corner at the bitmap origin.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.alexvasilkov.gestures.Settings;

public class DrawableSnapshotter {

    /**
     * Returns null for a null drawable or when the bitmap cannot be allocated. The output is the
     * movement area divided by zoom. Example: 1080x1920 at zoom 2 gives 540x960.
     */
    public static Bitmap snapshot(Drawable drawable, TransformState state, Settings settings) {
        AppMethodBeat.i(138228);
        if (drawable == null) {
            AppMethodBeat.o(138228);
            return null;
        }
        float zoom = state.getZoom();

        int width = Math.round(settings.getMovementAreaW() / zoom);
        int height = Math.round(settings.getMovementAreaH() / zoom);

        Rect rect = new Rect();
        // rect receives the movement area placed by the settings' gravity. Its top-left corner
        // becomes the origin of the output.
        GravityUtils.applyGravity(settings, rect);

        Matrix matrix = new Matrix();
        state.copyMatrixTo(matrix);

        final float downScale = 1.0f / zoom;
        // Undoing the zoom around the area's corner matches the width and height that were divided
        // by zoom. The translation then moves that corner to (0, 0).
        matrix.postScale(downScale, downScale, rect.left, rect.top);
        matrix.postTranslate(-rect.left, -rect.top);
        try {
            // Only OutOfMemoryError is turned into a null result. Other failures from createBitmap
            // or draw propagate to the caller.
            Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(output);
            canvas.concat(matrix);

            drawable.draw(canvas);
            AppMethodBeat.o(138228);
            return output;
        } catch (OutOfMemoryError e) {
            AppMethodBeat.o(138228);
            return null;
        }
    }

}
