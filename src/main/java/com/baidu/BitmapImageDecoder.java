/*
 * Decodes an image source into a Bitmap through the platform ImageDecoder and wraps it in a
 * BitmapResource tied to the bitmap pool this decoder creates once in its constructor. The
 * requested width and height do not steer decoding; any resizing comes only from the header
 * listener passed in.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;

public final class BitmapImageDecoder extends BaseDecoder<Bitmap> {
    public final BitmapPool bitmapPool;

    public BitmapImageDecoder() {
        AppMethodBeat.i(27734);
        this.bitmapPool = new SimpleBitmapPool();
        AppMethodBeat.o(27734);
    }

    @Override // com.baidu.BaseDecoder
    public SizedResource<Bitmap> decode(ImageDecoder.Source source, int i, int i2, ImageDecoder.OnHeaderDecodedListener onHeaderDecodedListener) throws IOException {
        AppMethodBeat.i(27751);
        Bitmap bitmapDecodeBitmap = ImageDecoder.decodeBitmap(source, onHeaderDecodedListener);
        // Level 2 is verbose, so the size comparison string is built only when verbose logging is
        // on for this tag.
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            Log.v("BitmapImageDecoder", "Decoded [" + bitmapDecodeBitmap.getWidth() + "x" + bitmapDecodeBitmap.getHeight() + "] for [" + i + "x" + i2 + "]");
        }
        BitmapResource bitmapResource = new BitmapResource(bitmapDecodeBitmap, this.bitmapPool);
        AppMethodBeat.o(27751);
        return bitmapResource;
    }
}
