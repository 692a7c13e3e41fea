/*
 * Converts a Drawable resource to bytes by choosing a transcoder from the drawable's runtime type.
 * A BitmapDrawable's bitmap is rewrapped with the shared pool and passed to bitmapTranscoder. A
 * GifDrawable keeps its original resource, recast to the GIF type, and goes to gifTranscoder.
 */
package com.baidu;

import com.bumptech.glide.load.Options;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import android.graphics.drawable.Drawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class DrawableToBytesTranscoder implements ResourceTransformer<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final ResourceTransformer<Bitmap, byte[]> bitmapTranscoder;
    public final ResourceTransformer<GifDrawable, byte[]> gifTranscoder;

    public DrawableToBytesTranscoder(
            BitmapPool bitmapPool,
            ResourceTransformer<Bitmap, byte[]> bitmapTranscoder,
            ResourceTransformer<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Override
    public SizedResource<byte[]> transform(SizedResource<Drawable> toTranscode, Options options) {
        AppMethodBeat.i(17687);
        Drawable drawable = toTranscode.get();
        // The BitmapDrawable check comes first, so a drawable is tested for that type before the
        // GIF case.
        if (drawable instanceof BitmapDrawable) {
            SizedResource<byte[]> transcoded =
                    bitmapTranscoder.transform(
                            BitmapResource.wrap(((BitmapDrawable) drawable).getBitmap(), bitmapPool),
                            options);
            AppMethodBeat.o(17687);
            return transcoded;
        } else if (drawable instanceof GifDrawable) {
            SizedResource<byte[]> gifResult =
                    gifTranscoder.transform(asGifResource(toTranscode), options);
            AppMethodBeat.o(17687);
            return gifResult;
        }
        // Any other drawable type, such as a plain color drawable, gives null rather than bytes,
        // so callers must handle a null result.
        AppMethodBeat.o(17687);
        return null;
    }

    @SuppressWarnings("unchecked")
    public static SizedResource<GifDrawable> asGifResource(
            SizedResource<Drawable> toTranscode) {
        // The resource already wraps a GifDrawable here; only the generic type is changed.
        return (SizedResource<GifDrawable>) (SizedResource) toTranscode;
    }
}
