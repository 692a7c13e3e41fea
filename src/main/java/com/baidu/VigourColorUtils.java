package com.baidu;

import android.graphics.Color;

/** Colour helpers of the vivo-style cards. */
public final class VigourColorUtils {

    private VigourColorUtils() {
    }

    /** The grey level (0 to 255) of a colour: its luma, 0.299 R + 0.587 G + 0.114 B. */
    public static float getGray(int color) {
        return 0.299f * Color.red(color) + 0.587f * Color.green(color) + 0.114f * Color.blue(color);
    }
}
