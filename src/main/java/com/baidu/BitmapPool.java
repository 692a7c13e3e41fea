package com.baidu;

import android.graphics.Bitmap;

/**
 * An interface for a pool that allows users to reuse {@link Bitmap} objects.
 */
public interface BitmapPool {
    void put(Bitmap bitmap);

    /**
     * The returned bitmap's pixel contents are not guaranteed to be erased, unlike get.
     */
    Bitmap getDirty(int width, int height, Bitmap.Config config);

    Bitmap get(int width, int height, Bitmap.Config config);

    void clearMemory();

    void trimMemory(int level);
}
