package com.baidu;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/** A resource decoder to decode Bitmaps from GIFDecoder(s). */
public final class BitmapResourceDecoder implements ResourceDecoder<GifDecoder , Bitmap> {
    public final BitmapPool bitmapPool;

    public BitmapResourceDecoder(BitmapPool bitmapPool) {
       this.bitmapPool = bitmapPool;
   }

    @Override

    public Resource2<Bitmap> decode(GifDecoder source, int width, int height, DecodeOptions options) {
        AppMethodBeat.i(27665);
        BitmapResource bitmapResource = BitmapResource.wrap(source.getNextFrame(), bitmapPool);
        AppMethodBeat.o(27665);
        return bitmapResource;

    }

    @Override
    public boolean canDecode(GifDecoder source, DecodeOptions options) {
        // Every GifDecoder is accepted.
        return true;
    }
}
