package com.baidu;

import android.graphics.ImageDecoder;

import java.io.IOException;

/**
 * Base of the decoders that turn a platform ImageDecoder.Source into a pooled, sized resource.
 * Subclasses pick the decoded type (a Bitmap, a Drawable) and how it is wrapped.
 *
 * @param <T> the decoded type
 */
public abstract class BaseDecoder<T> {

    /**
     * Decodes source for a target of width x height pixels. The listener is handed to the platform
     * decoder, so it can set the target size, allocator and other options once the header is read.
     */
    public abstract SizedResource<T> decode(ImageDecoder.Source source, int width, int height,
            ImageDecoder.OnHeaderDecodedListener listener) throws IOException;
}
