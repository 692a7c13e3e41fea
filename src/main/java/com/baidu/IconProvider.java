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
}
