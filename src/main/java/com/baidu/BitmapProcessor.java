/*
 * Contract for applying a float-driven effect to a bitmap, merging one bitmap with another, and
 * releasing.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;

public interface BitmapProcessor {
    boolean applyEffect(Context context, Bitmap bitmap, float value);

    void mergeBitmaps(Bitmap bitmap, Bitmap bitmap2);

    void release();
}
