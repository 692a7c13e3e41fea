/*
 * Listener for encoder events: init, each frame bitmap, cancel and close.
 */
package com.baidu;

import android.graphics.Bitmap;

public interface EncodeCallback {
    void onEncodeCancel();

    void onEncodeClose(boolean z);

    void onEncodeFrame(Bitmap bitmap);

    void onEncodeInit();
}
