/*
 * Callback that produces a Bitmap for a given BitmapEntry.
 */
package com.baidu;

import android.graphics.Bitmap;

public interface BitmapFetcher
{
    Bitmap fetchBitmap(final BitmapEntry entry);
}
