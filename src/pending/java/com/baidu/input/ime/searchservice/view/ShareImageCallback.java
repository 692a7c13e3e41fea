/*
 * Completes a share started by ShareClickListener. A ready preview file goes straight to
 * shareImageOf. A failed preview download falls back to the full URL at the same position,
 * downloaded through SaveImageCallback so the same action applies.
 */
package com.baidu.input.ime.searchservice.view;

import android.text.TextUtils;

import com.baidu.ImageFileCallback;
import com.baidu.ImageLoader;
import com.baidu.ImageOptions;
import com.baidu.input.common.imageloader.ImageType;

import java.io.File;

/**
 * share image
 */
public class ShareImageCallback implements ImageFileCallback {
    final int shareAction;
    /**
     * Captured at tap time, so swiping before the download fails does not change which full URL is
     * used.
     */
    private final int position;
    final ShareClickListener shareClickListener;

    public ShareImageCallback(ShareClickListener shareClickListener, int shareAction, int position) {
        this.shareClickListener = shareClickListener;
        this.shareAction = shareAction;
        this.position = position;
    }

    @Override
    public void onFileReady(File file, ImageType imageType) {
        LargeImagePreview.shareImageOf(shareClickListener.preview, file, imageType, shareAction);
    }

    @Override
    public void onFileFailed() {
        String realFullImgUrl = LargeImagePreview.getImageAdapter(shareClickListener.preview).getFullUrls().get(position);
        // A null or empty full URL ends the share silently.
        if (TextUtils.isEmpty(realFullImgUrl)) {
            return;
        }

        ImageOptions opt;
        // Only URLs starting with http that do not contain the excluded host get a Referer header;
        // every other URL uses the default options.
        if (realFullImgUrl.startsWith("http") && !realFullImgUrl.contains("images.cdn.example")) {
            ImageOptions.Builder builder = new ImageOptions.Builder();
            builder.addHeader("Referer", "site.example");
            opt = builder.build();
        } else {
            opt = ImageOptions.defaults();
        }
        ImageLoader.Request fullLoader = ImageLoader.with(LargeImagePreview.getContext(shareClickListener.preview));
        fullLoader.load(realFullImgUrl);
        fullLoader.options(opt);
        fullLoader.downloadFile(new SaveImageCallback(this));
    }
}
