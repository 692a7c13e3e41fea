package com.baidu;

/**
 * Colour matrices (4 x 5, as {@link android.graphics.ColorMatrix} takes them) used by the keyboard.
 */
public final class ColorMatrices {
    /** Darkens a key's art to 80% of its colour, keeping alpha: the look of a pressed key. */
    public static final float[] KEY_FILTER = {
            0.8F, 0, 0, 0, 0,
            0, 0.8F, 0, 0, 0,
            0, 0, 0.8F, 0, 0,
            0, 0, 0, 1, 0
    };

    private ColorMatrices() {
    }
}
