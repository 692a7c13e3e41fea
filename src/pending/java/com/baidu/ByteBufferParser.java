package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.nio.ByteBuffer;

/**
 * Turns a decoded GIF back into raw bytes taken from the drawable's buffer.
 */
public class ByteBufferParser implements ResourceTransformer<GifDrawable, byte[]> {
    @Override
    public SizedResource<byte[]> transform(SizedResource<GifDrawable> data, Options options) {
        AppMethodBeat.i(9794);
        ByteBuffer buffer = data.get().getBuffer();
        ByteArrayResource arrayResource = new ByteArrayResource(StreamUtil.toBytes(buffer));
        AppMethodBeat.o(9794);
        return arrayResource;
    }
}
