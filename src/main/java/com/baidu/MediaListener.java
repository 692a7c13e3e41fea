/*
 * Callback pair that reports either a ready media Uri with its size and type limits, or a failure.
 */
package com.baidu;

import android.net.Uri;

public interface MediaListener {
    void onMediaReady(Uri invalidUri, int maxWidth, int maxHeight, int supportVideoMime, int maxPhotoSize);

    void onError(Throwable e);
}
