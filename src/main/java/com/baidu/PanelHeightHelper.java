package com.baidu;

/**
 * Whether the keyboard panel is drawn in its higher variant (the "panel higher" preference). The
 * keyboard's height is scaled by {@link #getScale()}.
 */
public final class PanelHeightHelper {
    /** How much higher the panel is drawn when the option is on. */
    public static final float HIGHER_SCALE = 1.1f;

    private static volatile boolean higher;

    private PanelHeightHelper() {
    }

    public static void setHigher(boolean isHigher) {
        higher = isHigher;
    }

    /** Back to the normal height. */
    public static void reset() {
        higher = false;
    }

    public static float getScale() {
        return higher ? HIGHER_SCALE : 1f;
    }

    /** Whether the panel is drawn in its higher variant now. */
    public static boolean isHigher() {
        return higher;
    }
}
