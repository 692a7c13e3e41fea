package com.baidu;

/**
 * Picks the icon scale and asset folder for a size: the app ships its icons for four scales (1,
 * 1.5, 2 and 3, the same steps as the skin folders of SkinResourcePaths.getDensityIndex), and a
 * size (a density or the keyboard's unit size) is served by the scale that it reaches.
 */
public final class DensityScaler {
    private static final float[] SCALES = {1.0f, 1.5f, 2.0f, 3.0f};
    private static final String[] DIRS = {"mdpi/", "hdpi/", "xhdpi/", "xxhdpi/"};

    private DensityScaler() {
    }

    private static int index(float size, boolean roundUp) {
        int index = 0;
        for (int i = 0; i < SCALES.length; i++) {
            if (size >= SCALES[i]) {
                index = i;
            }
        }
        // Rounding up serves a size between two steps with the larger icons, so they are scaled
        // down rather than blown up.
        if (roundUp && index + 1 < SCALES.length && size > SCALES[index]) {
            index++;
        }
        return index;
    }

    /** The icon scale that serves the size. */
    public static float scale(float size, boolean roundUp) {
        return SCALES[index(size, roundUp)];
    }

    /** The same as {@link #scale}: the scale of the icons drawn at this size. */
    public static float getIconScale(float size, boolean roundUp) {
        return scale(size, roundUp);
    }

    /** The asset folder (ending in "/") of the icons for the size. */
    public static String getScaleDir(float size, boolean roundUp) {
        return DIRS[index(size, roundUp)];
    }

    /** The asset folder of the icons for a screen density. */
    public static String getAssetDir(float density) {
        return DIRS[index(density, true)];
    }

    /** The icon scale for the size as text, such as "1.5". */
    public static String toScaleString(float size) {
        float scale = scale(size, true);
        return scale == (int) scale ? String.valueOf((int) scale) : String.valueOf(scale);
    }
}
