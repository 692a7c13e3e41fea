package com.baidu;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * The picture that an emotion cell shows while its image loads: the emotions' loading picture
 * (the one that also stands for a picture that failed to load).
 */
public final class PlaceholderProvider {
    private PlaceholderProvider() {
    }

    /** A new copy of the loading picture, or null before the application is there. */
    public static Drawable getPlaceholder() {
        Context context = AppConfig3.getApplication();
        return context == null ? null : ContextCompat.getDrawable(context, DrawableResources2.emotion_custom_loading_error);
    }
}
