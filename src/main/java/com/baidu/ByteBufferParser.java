/*
 * Converts a sized GifDrawable resource into a sized resource holding a byte array copied from the
 * drawable's backing buffer.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

public class ByteBufferParser implements ResourceTransformer<GifDrawable, byte[]> {
    @Override
    public SizedResource<byte[]> transform(SizedResource<GifDrawable> data, Options options) {
        AppMethodBeat.i(9794);
        ByteBuffer buffer = data.get().getBuffer();
        // ByteBufferUtil.toBytes copies the buffer contents into a new array. The options argument
        // is never read, so the result depends only on the drawable.
        ByteBufferResult arrayResource = new ByteBufferResult(ByteBufferUtil.toBytes(buffer));
        AppMethodBeat.o(9794);
        return arrayResource;
    }
}
