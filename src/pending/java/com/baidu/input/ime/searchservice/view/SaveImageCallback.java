/*
 * Second stage of a share: when the full-size image file arrives, hands it to the preview with the
 * action held by the wrapped ShareImageCallback; a failure here ends the share with nothing done.
 */
package com.baidu.input.ime.searchservice.view;

import com.baidu.ImageFileCallback;
import com.baidu.input.common.imageloader.ImageType;

import java.io.File;

/**
 * shares the fallback image once its file is available
 */
public class SaveImageCallback implements ImageFileCallback {
    private final ShareImageCallback shareImageCallback;
    public SaveImageCallback(ShareImageCallback shareImageCallback) {
        this.shareImageCallback = shareImageCallback;
    }

    @Override
    public void onFileReady(File file, ImageType imageType) {
        LargeImagePreview.shareImageOf(shareImageCallback.shareClickListener.preview, file, imageType, shareImageCallback.shareAction);
    }

    @Override
    public void onFileFailed() {
    }
}
