/*
 * Hands its constructor arguments to FrameAnimationDrawable2, with the image path moved before the
 * context.
 */
package com.baidu;

import android.content.Context;

public class ImeDownloadTask extends FrameAnimationDrawable2 {

    public ImeDownloadTask(Context context, String loadingImagePath, RectTransforms.RectTransform per) {
        super(loadingImagePath, context, per);
    }
}
