package com.baidu;

import android.graphics.Bitmap;

/**
 * Scales the bitmaps of the candidate bar's logo and icons to the current icon scale
 * ({@link CandIconManager#iconScale}): a bitmap comes back as a new, scaled bitmap, or as it is
 * when the scale is 1 (or not set) or the bitmap is missing or recycled.
 */
public final class BitmapScaler {
    private BitmapScaler() {
    }

    public static Bitmap scale(Bitmap bitmap) {
        float scale = CandIconManager.iconScale;
        if (bitmap == null || bitmap.isRecycled() || scale <= 0f || scale == 1.0f) {
            return bitmap;
        }
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The bitmap as the candidate bar draws it: scaled like {@link #scale}. */
    public static Bitmap convert(Bitmap bitmap) {
        return scale(bitmap);
    }
}
