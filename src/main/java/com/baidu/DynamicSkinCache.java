package com.baidu;

import android.graphics.Bitmap;

/**
 * The bitmaps of a dynamic skin's candidate background: the skin's base bitmap and the dynamic
 * bitmap drawn over it, kept so that the merged background can be rebuilt.
 */
public final class DynamicSkinCache {
    private static volatile Bitmap baseBitmap;
    private static volatile Bitmap dynamicBitmap;

    private DynamicSkinCache() {
    }

    public static Bitmap getBaseBitmap() {
        return baseBitmap;
    }

    public static void setBaseBitmap(Bitmap bitmap) {
        baseBitmap = bitmap;
    }

    public static Bitmap getDynamicBitmap() {
        return dynamicBitmap;
    }

    public static void setDynamicBitmap(Bitmap bitmap) {
        dynamicBitmap = bitmap;
    }

    public static void clear() {
        baseBitmap = null;
        dynamicBitmap = null;
    }
}
