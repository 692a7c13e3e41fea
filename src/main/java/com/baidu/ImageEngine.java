package com.baidu;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * The image library behind {@link ImageLoader}: it runs the loads that a
 * {@link ImageLoader.RequestBuilder} describes ({@link GlideImageLoader} does so with Glide).
 */
public interface ImageEngine {
    /** Prepares the library; called once before any load. */
    void init();

    /** Drops the images held in memory. */
    void clearMemory(Context ctx);

    /** Cancels a load and frees what it holds. */
    void clearRequest(Context ctx, ImageRequest request);

    /** Loads the image into the view's content. */
    ImageRequest loadIntoView(ImageLoader.RequestBuilder builder, ImageView target);

    /** Loads the image as the view's background. */
    ImageRequest loadIntoBackground(ImageLoader.RequestBuilder builder, View target);

    /** Loads the image and hands it (or the error drawable) to the target. */
    ImageRequest loadWithImageSetter(ImageLoader.RequestBuilder builder, ImageTarget target);

    /** Loads the image and reports it to the callback. */
    ImageRequest loadWithCallback(ImageLoader.RequestBuilder builder, ImageCallback callback);

    /** Fetches the source as a file and reports the file with its image type. */
    ImageRequest loadFileForType(ImageLoader.RequestBuilder builder, ImageLoadCallback callback);
}
