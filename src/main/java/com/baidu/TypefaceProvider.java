package com.baidu;

import android.graphics.Typeface;

/**
 * Supplies the typeface that keyboard texts are drawn with (for example the system font).
 */
public interface TypefaceProvider {
    Typeface getTypeface();
}
