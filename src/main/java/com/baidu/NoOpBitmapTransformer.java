/*
 * Implements the bitmap processor contract with no effect: merging and release do nothing, and
 * applyEffect always returns false without touching the input bitmap.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;

public class NoOpBitmapTransformer implements BitmapProcessor {
    @Override // com.baidu.BitmapProcessor
    public void mergeBitmaps(Bitmap sceneBitmap, Bitmap skinBitmap) {
    }

    @Override // com.baidu.BitmapProcessor
    public boolean applyEffect(Context context, Bitmap input, float radius) {
        return false;
    }

    @Override // com.baidu.BitmapProcessor
    public void release() {
    }
}
