/*
 * Saves a canvas layer with alpha: above Lollipop it calls the five-argument saveLayerAlpha, and
 * on Lollipop and earlier it calls the six-argument form with flags.
 */
package com.baidu;

import android.graphics.Canvas;
import android.os.Build;

public class CanvasCompat {
    public static int saveLayerAlphaCompat(Canvas canvas, float f, float f2, float f3, float f4, int i) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            return canvas.saveLayerAlpha(f, f2, f3, f4, i);
        }
        return canvas.saveLayerAlpha(f, f2, f3, f4, i, 31);
    }
}
