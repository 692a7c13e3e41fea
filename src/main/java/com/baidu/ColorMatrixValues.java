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

    /**
     * Grey scale (for the grey display mode): each of red, green and blue becomes the pixel's
     * luminance (0.299 R + 0.587 G + 0.114 B); alpha is kept.
     */
    public static final float[] GRAY_MATRIX = {
            0.299f, 0.587f, 0.114f, 0f, 0f,
            0.299f, 0.587f, 0.114f, 0f, 0f,
            0.299f, 0.587f, 0.114f, 0f, 0f,
            0f, 0f, 0f, 1f, 0f,
    };

    /** The matrix of the grey filter that the animations share: {@link #GRAY_MATRIX}. */
    public static final float[] filterMatrix = GRAY_MATRIX;
}
