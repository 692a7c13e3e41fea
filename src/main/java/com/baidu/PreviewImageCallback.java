/*
 * Receives the result of loading the current page's full image for a share. On success it shares
 * the file with viewId as the button tag. On failure it retries with the same page's thumbnail URL
 * through ShareImageCallback.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.imageloader.ImageType;

import java.io.File;

public class PreviewImageCallback implements ImageLoadCallback {
    public final PreviewClickListener clickListener;
    public final int viewId;
    public final int position;

    public PreviewImageCallback(PreviewClickListener clickListener, int viewId, int position) {
        this.clickListener = clickListener;
        this.viewId = viewId;
        this.position = position;
    }

    @Override
    public void onImageReady(File file, ImageType imageType) {
        AppMethodBeat.i(133874);
        LargeImagePreview.delegateShare(clickListener.preview, file, imageType, viewId);
        AppMethodBeat.o(133874);
    }

    @Override
    public void onImageFailed() {
        AppMethodBeat.i(133878);
        String fallbackImage
                = LargeImagePreview.getAdapter(clickListener.preview).getThumbUrls().get(position);
        // A null or empty thumbnail URL ends the attempt with nothing shared and no message.
        if (TextUtils.isEmpty(fallbackImage)) {
            AppMethodBeat.o(133878);
            return;
        }
        ImageLoadOptions options;
        // A thumbnail URL that starts with "http" and does not contain the fixed host string gets
        // a Referer header. Any other URL loads with default options.
        if (fallbackImage.startsWith("http")
                && !fallbackImage.contains("photos.cdn.example")) {
            ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
            builder.addHeader("Referer", "site.example");
            options = builder.build();
        } else {
            options = ImageLoadOptions.createDefault();
        }
        ImageLoader.RequestBuilder fallBuilder
                = ImageLoader.with(LargeImagePreview.getContext(clickListener.preview));
        fallBuilder.setTag(fallbackImage);
        fallBuilder.setOptions(options);
        fallBuilder.load(new ShareImageCallback(this));
        AppMethodBeat.o(133878);
    }
}
