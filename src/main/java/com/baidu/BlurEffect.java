/*
 * Blur effect contract: reports config, strength and enabled state, processes and draws bitmaps,
 * and is destroyed.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public interface BlurEffect {
    Bitmap.Config getConfig();

    float getStrength();

    boolean isEnabled();

    Bitmap process(Bitmap bitmap, float f);

    void draw(Canvas canvas, Bitmap bitmap);

    void destroy();
}
