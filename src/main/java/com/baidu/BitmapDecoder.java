/*
 * Wraps an already-decoded Bitmap as a sized resource for Glide. decode ignores the requested
 * width, height and options, handles accepts every input, and the wrapper reports its byte size
 * through Glide's Util.getBitmapByteSize.
 */
package com.baidu;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.Util;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class BitmapDecoder implements ResourceDecoder<Bitmap, Bitmap> {
    @Override
    public SizedResource<Bitmap> decode(Bitmap source, int width, int height,
            Options options) {
        AppMethodBeat.i(9136);
        // No scaling happens here: the resource holds the same Bitmap instance that was passed in,
        // whatever size was asked for.
        BitmapResource bitmapResource = new BitmapResource(source);
        AppMethodBeat.o(9136);
        return bitmapResource;
    }

    @Override
    public boolean handles(Bitmap source, Options options) {
        return true;
    }

    public static final class BitmapResource implements SizedResource<Bitmap> {
        public final Bitmap bitmap;

        public BitmapResource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        public Bitmap get() {
            return bitmap;
        }

        @Override
        public int getSize() {
            AppMethodBeat.i(25499);
            int size =  Util.getBitmapByteSize(bitmap);
            AppMethodBeat.o(25499);
            return size;
        }

        @Override
        public void recycle() {
        }
    }

}
