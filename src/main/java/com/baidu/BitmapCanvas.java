/*
 * Wraps a given Bitmap in a Canvas so drawing lands in it.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 将bitmap包装成canvas
 */

public class BitmapCanvas extends Canvas {
    public BitmapCanvas(Bitmap bitmap) {
        super(bitmap);
    }
}
