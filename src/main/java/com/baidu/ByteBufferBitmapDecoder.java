/*
 * Adapts Glide's Downsampler so Bitmaps can be decoded from ByteBuffers. The untyped
 * ResourceDecoder methods cast their input to ByteBuffer and forward to the typed overloads. To
 * test support, those overloads ask the Downsampler whether it handles the buffer. To decode, they
 * hand it the buffer wrapped as an InputStream by ByteBufferUtil.toStream.
 */
package com.baidu;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.util.ByteBufferUtil;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Implements the raw ResourceDecoder type, so inputs arrive as Object; an input that is not a
 * ByteBuffer fails the casts in handles and decode with a ClassCastException.
 */
public class ByteBufferBitmapDecoder implements ResourceDecoder {
    public final Downsampler decoder;

    public ByteBufferBitmapDecoder(Downsampler downsampler) {
        this.decoder = downsampler;
    }

    public boolean canDecode(ByteBuffer byteBuffer, Options decodeOptions) {
        AppMethodBeat.i(5464);
        boolean handles = this.decoder.handles(byteBuffer);
        AppMethodBeat.o(5464);
        return handles;
    }

    public Resource<Bitmap> decode(ByteBuffer byteBuffer, int width, int height, Options decodeOptions) throws IOException {
        AppMethodBeat.i(5469);
        // Width and height go unchanged to the Downsampler as the target size; decodeOptions is
        // passed through as well.
        Resource<Bitmap> result = this.decoder.decode(ByteBufferUtil.toStream(byteBuffer), width, height, decodeOptions);
        AppMethodBeat.o(5469);
        return result;
    }

    @Override
    public boolean handles(Object obj, Options decodeOptions) throws IOException {
        AppMethodBeat.i(5482);
        boolean canDecode = canDecode((ByteBuffer) obj, decodeOptions);
        AppMethodBeat.o(5482);
        return canDecode;
    }

    @Override
    public Resource decode(Object obj, int width, int height, Options decodeOptions) throws IOException {
        AppMethodBeat.i(5477);
        Resource<Bitmap> decode = decode((ByteBuffer) obj, width, height, decodeOptions);
        AppMethodBeat.o(5477);
        return decode;
    }
}
