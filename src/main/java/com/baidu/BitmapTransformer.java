/*
 * Contract for turning one Bitmap into another Bitmap.
 */
package com.baidu;

import android.graphics.Bitmap;

public interface BitmapTransformer {
     Bitmap transform(Bitmap bitmap);
}
