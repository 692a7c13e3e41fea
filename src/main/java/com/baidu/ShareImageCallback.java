/*
 * Last step of the share chain: once the thumbnail file is ready, it shares it with the original
 * button tag. A failed thumbnail load ends the chain silently.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.imageloader.ImageType;

import java.io.File;

public class ShareImageCallback implements ImageLoadCallback {
    public final PreviewImageCallback callback;

    public ShareImageCallback(PreviewImageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onImageReady(File file, ImageType imageType) {
        AppMethodBeat.i(152971);
        LargeImagePreview.delegateShare(callback.clickListener.preview, file, imageType, callback.viewId);
        AppMethodBeat.o(152971);
    }

    @Override
    public void onImageFailed() {
    }
}
