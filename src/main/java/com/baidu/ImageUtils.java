package com.baidu;

/**
 * Picks the density folder of the keyboard's bundled images and the scale that an image drawn for
 * that folder needs on this screen. The folders run from mdpi (160 dpi) up; a level caps how high
 * the pick may go (3 stops at xhdpi, 5 reaches xxxhdpi).
 */
public final class ImageUtils {
    /** The asset folders of the bundled images, lowest density first. */
    static final String[] FOLDERS = {"mdpi/", "hdpi/", "xhdpi/", "xxhdpi/", "xxxhdpi/"};
    /** The density each folder is drawn for. */
    static final int[] DPIS = {160, 240, 320, 480, 640};

    private ImageUtils() {
    }

    /** The folder index for a screen density times a keyboard scale, capped at level - 1. */
    static int pickIndex(float scale, int densityDpi, int level) {
        float effective = densityDpi * (scale > 0 ? scale : 1.0F);
        int max = Math.max(0, Math.min(level, FOLDERS.length) - 1);
        int index = 0;
        // The first folder at or above the effective density, so images are scaled down, not up.
        while (index < max && DPIS[index] < effective) {
            index++;
        }
        return index;
    }

    /** The scale that turns an image of the picked folder into its size on this screen. */
    public static float computeScale(float scale, int densityDpi, int level) {
        int index = pickIndex(scale, densityDpi, level);
        float effective = densityDpi * (scale > 0 ? scale : 1.0F);
        return effective / DPIS[index];
    }

    /** The asset folder ("xhdpi/") for a scale and density, capped by the level. */
    public static String getSizeSpec(float scale, int densityDpi, int level) {
        return FOLDERS[pickIndex(scale, densityDpi, level)];
    }

    /** The folder of the usual keyboard: level 5 for the large images, else 3; wide reaches one step higher. */
    public static String getDefaultSizeSpec(float scale, boolean large, boolean wide, int densityDpi) {
        int level = large ? 5 : 3;
        if (wide) {
            level++;
        }
        return getSizeSpec(scale, densityDpi, level);
    }

    /** The asset folder for a display scale (dp to px) alone; large allows the highest folder. */
    public static String getPrefix(float displayScale, boolean large) {
        return getSizeSpec(displayScale, 160, large ? 5 : 3);
    }
}
