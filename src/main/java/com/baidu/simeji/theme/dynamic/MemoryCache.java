package com.baidu.simeji.theme.dynamic;

import android.graphics.BitmapFactory;

/**
 * The decoded frames by key, and the bitmaps of dropped frames that a decode may reuse.
 */
public interface MemoryCache {
    BitmapWrapper get(String key);

    void put(String key, BitmapWrapper bitmapWrapper);

    void clear();

    /** A dropped frame whose bitmap can take a decode with these options, or null. */
    BitmapWrapper getBitmapFromReusableSet(BitmapFactory.Options options);
}
