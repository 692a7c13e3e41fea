package com.baidu;

/**
 * Colour matrices shared by the views that tint their art (for android.graphics.ColorMatrix).
 */
public final class ColorMatrixValues {
    /**
     * Night mode: keeps alpha and dims red, green and blue to 60 %, so art on a dark skin does
     * not glare.
     */
    public static final float[] NIGHT_MODE_MATRIX = {
            0.6f, 0f, 0f, 0f, 0f,
            0f, 0.6f, 0f, 0f, 0f,
            0f, 0f, 0.6f, 0f, 0f,
            0f, 0f, 0f, 1f, 0f,
    };

    private ColorMatrixValues() {
    }
}
