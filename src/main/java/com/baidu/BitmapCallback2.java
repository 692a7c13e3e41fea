/*
 * Single-method callback handing a Bitmap together with a GlyphPointTable to the receiver.
 */
package com.baidu;

import android.graphics.Bitmap;

public interface BitmapCallback2 {
  void onBitmapLoaded(GlyphPointTable glyphPointTable, Bitmap bitmap);
}
