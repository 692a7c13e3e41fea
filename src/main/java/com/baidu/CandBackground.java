package com.baidu;

import android.graphics.Bitmap;

/**
 * Background images of the candidate area: the skin's base image and the dynamic image built
 * from it for the expanded (candidate) mode.
 */
public interface CandBackground {
    /** The skin's base image, or null. */
    Bitmap getBitmap();

    /** The image for candidate mode, or null until one is built. */
    Bitmap getDynamicBitmap();

    void setDynamicBitmap(Bitmap bitmap);
}
