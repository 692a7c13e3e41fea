/*
 * Single-method callback that delivers an error code, a Bitmap and a BitmapResult together.
 */
package com.baidu;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapResult(int errCode, Bitmap bitmap, BitmapResult result);
}
