/*
 * Decodes an animated GIF from an InputStream by reading the whole stream into memory, wrapping
 * the bytes in a ByteBuffer and passing them to the ByteBuffer GIF decoder given at construction.
 * The generic handles entry point casts the source to InputStream and delegates to isGifImage.
 * isGifImage sniffs the header with the supplied parsers and array pool unless the options turn
 * animation off. The generic decode entry point delegates to decodeStream, which gets its bytes
 * from readAll.
 */
package com.baidu;

import com.bumptech.glide.load.Options;

import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

//通过给定的inputstream解析一个gifDrawable对象
public class GifStreamDecoder implements ResourceDecoder {
    public final ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder;
    public final List<ImageHeaderParser> parsers;
    public final ArrayPool arrayPool;

    public GifStreamDecoder(List<ImageHeaderParser> parsers, ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public boolean handles(Object source, Options options) throws IOException {
        AppMethodBeat.i(25348);
        // The cast throws ClassCastException for any source that is not an InputStream.
        boolean result = this.isGifImage((InputStream) source, options);
        AppMethodBeat.o(25348);
        return result;
    }

    @Override
    public SizedResource decode(Object source, int width, int height, Options options) throws IOException {
        AppMethodBeat.i(25343);
        SizedResource<GifDrawable> result = this.decodeStream((InputStream) source, width, height, options);
        AppMethodBeat.o(25343);
        return result;
    }

    public boolean isGifImage(InputStream is, Options options) throws IOException {
        AppMethodBeat.i(25309);
        // The DISABLE_ANIMATION check runs first, so when it is set no header bytes are read and
        // the stream is left untouched.
        boolean isGif = !options.get(GifDecodeOptions.DISABLE_ANIMATION)
                && ImageHeaderParserUtils.getImageType(this.parsers, is, this.arrayPool) == ImageHeaderParser.ImageType.GIF;
        AppMethodBeat.o(25309);
        return isGif;
    }

    public SizedResource<GifDrawable> decodeStream(InputStream is, int width, int height, Options options) throws IOException {
        AppMethodBeat.i(25320);
        byte[] data = readAll(is);
        // readAll returns null after an IOException, and that becomes a null result instead of a
        // decode attempt.
        if (data == null) {
            AppMethodBeat.o(25320);
            return null;
        } else {
            ByteBuffer byteBuffer = ByteBuffer.wrap(data);
            SizedResource result = this.gifDecoder.decode(byteBuffer, width, height, options);
            AppMethodBeat.o(25320);
            return result;
        }
    }

    public static byte[] readAll(InputStream is) {
        AppMethodBeat.i(25335);
        // The starting capacity and the read chunk are both 16384 bytes, and the buffer grows as
        // needed, so the whole stream ends up in memory whatever its length; the stream is not
        // closed here.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(16384);

        try {
            byte[] data = new byte[16384];

            int nRead;
            while((nRead = is.read(data)) != -1) {
                // Only the nRead bytes filled on this pass are appended, not the whole chunk.
                buffer.write(data, 0, nRead);
            }

            buffer.flush();
        } catch (IOException e) {
            // Level 5 is Log.WARN, so the warning is written only when this tag is loggable at
            // that level.
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }

            AppMethodBeat.o(25335);
            return null;
        }

        byte[] bytes = buffer.toByteArray();
        AppMethodBeat.o(25335);
        return bytes;
    }
}
