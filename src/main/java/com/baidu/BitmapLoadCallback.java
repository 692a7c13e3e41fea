/*
 * Callbacks for an image load: start, loaded URL or bitmap with its load info, finish.
 */
package com.baidu;

import android.graphics.Bitmap;

public interface BitmapLoadCallback {
    void onBitmapLoaded(Bitmap bitmap, ImageLoadInfo imageLoadInfo);

    void onFinish();

    void onStart();

    void onUrlLoaded(String str, ImageLoadInfo imageLoadInfo);
}
