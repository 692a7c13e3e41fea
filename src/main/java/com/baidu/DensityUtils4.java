package com.baidu;

/**
 * Converts dp to px with the display density that {@link AppConfig3} holds, and gives the layout
 * scale in force, which sizes scaled with the keyboard are multiplied by.
 */
public final class DensityUtils4 {

    private DensityUtils4() {
    }

    /** The px length of dp, unrounded. */
    public static float dpToPx(double dp) {
        return (float) (dp * AppConfig3.density);
    }

    /** Same as {@link #dpToPx(double)}: the px length of dp. */
    public static float toPx(double dp) {
        return dpToPx(dp);
    }

    /** The layout scale in force ({@link AppConfig3#getScale()}); baseSize when not narrowed. */
    public static float getSize() {
        return AppConfig3.getScale();
    }
}
