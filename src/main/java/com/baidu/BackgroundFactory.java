package com.baidu;

import android.graphics.Bitmap;

/**
 * Makes the candidate background of a given size from the skin's base bitmap.
 */
public final class BackgroundFactory {
    private BackgroundFactory() {
    }

    /** The base scaled to width x height, or null without a base or a size. */
    public static Bitmap create(int width, int height, Bitmap base) {
        if (base == null || width <= 0 || height <= 0) {
            return null;
        }
        if (base.getWidth() == width && base.getHeight() == height) {
            return base;
        }
        return Bitmap.createScaledBitmap(base, width, height, true);
    }
}
