package com.baidu.input.emotion.util;

import android.widget.ImageView;

/**
 * Colour helpers of the emotion panels' icons.
 */
public final class ColorTransparentUtils {
    private ColorTransparentUtils() {
    }

    /**
     * Takes any colour filter off the icon, so it shows in its own colours; callers tint it again
     * afterwards where the skin tints icons, always right after.
     */
    public static void applyTo(ImageView view) {
        if (view != null) {
            view.clearColorFilter();
        }
    }
}
