package com.baidu;

import android.graphics.Bitmap;

/**
 * Supplies the icons of the input types (normal and pressed), loading them first.
 */
public interface IconProvider {
    /** Loads the icons, if they are not loaded yet. */
    void loadIcons();

    /** The icon of {@code inputType}, pressed or not; null if it has none. */
    Bitmap getIcon(int inputType, boolean pressed);

    /**
     * How the hard-keyboard status shows while a hard keyboard types (2: as a popup that follows
     * the input type; other values: in the bar).
     */
    int getHardKeyShowStyle();
}
