package com.baidu;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Skinned drawables asked for by kind, as {@link SkinResources} numbers them (6: the radio button of
 * a list row, drawn like kind 5). A kind without a drawable gives null.
 */
public final class ThemeDrawables {

    /** The radio button of a list row. */
    public static final int RADIO_BUTTON = 6;

    private ThemeDrawables() {
    }

    public static Drawable get(int kind) {
        int resId = SkinResources.getDrawableId(kind == RADIO_BUTTON ? SkinResources.DRAWABLE_RADIO : kind);
        if (resId == 0 || AppConfig3.getApplication() == null) {
            return null;
        }
        return ContextCompat.getDrawable(AppConfig3.getApplication(), resId);
    }
}
