/*
 * Callback contract for an image load that yields a bitmap, an IntTriple, and two URIs, or an
 * exception.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.net.Uri;

public interface ImageLoadCallback2 {
    void onSuccess(Bitmap bitmap, IntTriple rgbTriple, Uri src, Uri thumbSrc);

    void onError(Exception e);
}
