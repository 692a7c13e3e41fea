/*
 * Adapts a Glide GifDecoder into a Bitmap resource decoder: each decode call takes the decoder's
 * next frame and wraps it in a BitmapResource tied to the shared BitmapPool. The requested width,
 * height and options are ignored, and handles accepts every source.
 */
package com.baidu;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/** A resource decoder to decode Bitmaps from GIFDecoder(s). */
public final class BitmapResourceDecoder implements ResourceDecoder<GifDecoder , Bitmap> {
    public final BitmapPool bitmapPool;

    public BitmapResourceDecoder(BitmapPool bitmapPool) {
       this.bitmapPool = bitmapPool;
   }

    @Override

    public Resource<Bitmap> decode(GifDecoder source, int width, int height, Options options) {
        AppMethodBeat.i(27665);
        // getNextFrame advances the decoder, so each decode call yields a different frame; the
        // caller must advance frames itself if needed, and a null frame makes obtain return null.
        BitmapResource bitmapResource = BitmapResource.obtain(source.getNextFrame(), bitmapPool);
        AppMethodBeat.o(27665);
        return bitmapResource;

    }

    @Override
    public boolean handles(GifDecoder source, Options options) {
        // No checks on source or options; this decoder claims every GifDecoder.
        return true;
    }
}
