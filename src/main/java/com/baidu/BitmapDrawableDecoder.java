/*
 * Decoding happens in two steps: the wrapped decoder turns the data into a sized Bitmap resource,
 * then BitmapDrawableResource.wrap pairs that result with the stored Resources. Both collaborators
 * go through Preconditions2.checkNotNull before they are stored in final fields, so they stay
 * fixed for the life of the decoder.
 */
package com.baidu;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.load.Options;

import java.io.IOException;

/**
 * Wraps a bitmap decoder so results come back as BitmapDrawable bound to the given Resources.
 * handles defers wholly to the wrapped decoder.
 */
public class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
    public final ResourceDecoder<DataType, Bitmap> bitmapDecoder;
    public final Resources resources;

    public BitmapDrawableDecoder(Resources resources, ResourceDecoder<DataType, Bitmap> resourceDecoder) {
        AppMethodBeat.i(19028);
        Preconditions2.checkNotNull(resources);
        this.resources = resources;
        Preconditions2.checkNotNull(resourceDecoder);
        this.bitmapDecoder = resourceDecoder;
        AppMethodBeat.o(19028);
    }

    @Override // com.baidu.ResourceDecoder
    public boolean handles(DataType datatype, Options options) throws IOException {
        AppMethodBeat.i(19030);
        boolean canDecode = this.bitmapDecoder.handles(datatype, options);
        AppMethodBeat.o(19030);
        return canDecode;
    }

    @Override // com.baidu.ResourceDecoder
    public SizedResource<BitmapDrawable> decode(DataType datatype, int width, int height, Options options) throws IOException {
        AppMethodBeat.i(19032);
        // Width, height and options reach the wrapped decoder unchanged; this class does no sizing
        // of its own.
        SizedResource<Bitmap> decode = this.bitmapDecoder.decode(datatype, width, height, options);
        // The wrapped result is handed over exactly as returned, with no check here on what
        // decoding produced.
        SizedResource<BitmapDrawable> wrap = BitmapDrawableResource.wrap(this.resources, decode);
        AppMethodBeat.o(19032);
        return wrap;
    }
}
