package com.baidu;

/**
 * Loads the colours of the current theme for the views that draw with them
 * (HandWriteCandidateView before it reads {@link ColorResolver2}'s candidate colour).
 */
public final class ThemeColorLoader {

    private ThemeColorLoader() {
    }

    /** Drops the colours picked from the skin, so that ColorResolver2 picks them anew. */
    public static void load() {
        ColorResolver2.invalidatePickedColors();
    }
}
