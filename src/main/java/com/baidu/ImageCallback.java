package com.baidu;

import android.graphics.drawable.Drawable;

/**
 * Hears how an image load ended: the loaded drawable, or the error drawable (possibly null).
 */
public interface ImageCallback {
    void onLoaded(Drawable drawable);

    void onFailed(Drawable errorDrawable);
}
