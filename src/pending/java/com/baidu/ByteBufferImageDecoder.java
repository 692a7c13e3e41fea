/*
 * Adapts a ByteBuffer to ResourceDecoder. It wraps the buffer in an android.graphics.ImageDecoder
 * Source and passes that to a BitmapImageDecoder with the two size arguments and the options.
 * canDecode reports true for any buffer. ImageDecoder exists from Android API level 28.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferImageDecoder implements ResourceDecoder
{
    public final BitmapImageDecoder decoder;
    
    public ByteBufferImageDecoder() {
        AppMethodBeat.i(27770);
        this.decoder = new BitmapImageDecoder();
        AppMethodBeat.o(27770);
    }
    
    @Override
    public boolean canDecode(final Object byteBuffer, final DecodeOptions decodeOptions) throws IOException {
        AppMethodBeat.i(27799);
        // The Object argument is cast to ByteBuffer; any other type throws ClassCastException.
        final boolean canDecodeBuffer = this.canDecodeBuffer((ByteBuffer) byteBuffer, decodeOptions);
        AppMethodBeat.o(27799);
        return canDecodeBuffer;
    }
    
    public boolean canDecodeBuffer(final ByteBuffer byteBuffer, final DecodeOptions decodeOptions) throws IOException {
        // Accepts every buffer and ignores the options.
        return true;
    }
    
    @Override
    public Resource decode(final Object byteBuffer, final int n, final int n2, final DecodeOptions decodeOptions) throws IOException {
        AppMethodBeat.i(27795);
        final Resource<Bitmap> decodeBuffer = this.decodeBuffer((ByteBuffer) byteBuffer, n, n2, decodeOptions);
        AppMethodBeat.o(27795);
        return decodeBuffer;
    }
    
    public Resource<Bitmap> decodeBuffer(final ByteBuffer byteBuffer, final int n, final int n2, final DecodeOptions decodeOptions) throws IOException {
        AppMethodBeat.i(27788);
        final ImageDecoder.Source source = ImageDecoder.createSource(byteBuffer);
        // n and n2 pass unchanged to BitmapImageDecoder.
        final Resource<Bitmap> decode = this.decoder.decode(source, n, n2, decodeOptions);
        AppMethodBeat.o(27788);
        return decode;
    }
}
