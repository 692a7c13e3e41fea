/*
 * Decodes an InputStream into a Bitmap through a Glide Downsampler. The stream is wrapped in a
 * RecyclableBufferedInputStream, which reuses buffers from byteArrayPool unless the stream already
 * is one. That is wrapped in a PooledInputStream, and that in turn in a LimitedInputStream2,
 * before being passed to the downsampler. A StreamCallback lets the downsampler fix the buffer's
 * mark limit and, on completion, surfaces an IOException recorded by the PooledInputStream. Both
 * wrappers are released in a finally block.
 */
package com.baidu;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.resource.bitmap.Downsampler;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

public class StreamBitmapDecoder2 implements ResourceDecoder {
    public final Downsampler downsampler;
    /**
     * Supplies the buffer for the RecyclableBufferedInputStream created in decodeStream.
     */
    public final ObjectStore byteArrayPool;

    public StreamBitmapDecoder2(Downsampler downsampler, ObjectStore byteArrayPool) {
        this.downsampler = downsampler;
        this.byteArrayPool = byteArrayPool;
    }

    // Untyped entry points delegate to the InputStream overloads.
    @Override
    public SizedResource decode(
            Object source, int width, int height, Options options) throws IOException {
        AppMethodBeat.i(20955);
        // The source must be an InputStream; any other type throws ClassCastException here.
        SizedResource<Bitmap> resource = decodeStream((InputStream) source, width, height, options);
        AppMethodBeat.o(20955);
        return resource;
    }

    @Override
    public boolean handles(Object source, Options options) throws IOException {
        AppMethodBeat.i(20961);
        // Same cast rule as decode; the answer comes from Downsampler.handles.
        boolean handles = handlesStream((InputStream) source, options);
        AppMethodBeat.o(20961);
        return handles;
    }

    public boolean handlesStream(InputStream is, Options options) {
        AppMethodBeat.i(20936);
        boolean handles = downsampler.handles(is);
        AppMethodBeat.o(20936);
        return handles;
    }

    public SizedResource<Bitmap> decodeStream(InputStream is, int width, int height, Options options)
            throws IOException {
        AppMethodBeat.i(20952);
        final RecyclableBufferedInputStream bufferedStream;
        final boolean ownsBufferedStream;
        // A stream that is already buffered belongs to the caller and is reused without being
        // released here. Only a wrapper created here is released later.
        if (is instanceof RecyclableBufferedInputStream) {
            bufferedStream = (RecyclableBufferedInputStream) is;
            ownsBufferedStream = false;
        } else {
            bufferedStream = new RecyclableBufferedInputStream(is, byteArrayPool);
            ownsBufferedStream = true;
        }

        // Obtained from a pool; the finally block returns it whether the decode succeeds or
        // throws.
        final PooledInputStream exceptionStream = PooledInputStream.obtain(bufferedStream);

        LimitedInputStream2 limitedStream = new LimitedInputStream2(exceptionStream);
        StreamCallback streamCallback = new StreamCallback(bufferedStream, exceptionStream);
        try {
            // The callback gets the unwrapped buffered stream and the exception-tracking wrapper,
            // not the limited stream passed as input.
            return downsampler.decode(limitedStream, width, height, options, streamCallback);
        } finally {
            exceptionStream.release();
            // Only a stream wrapped here is released here
            if (ownsBufferedStream) {
                bufferedStream.release();
            }
            AppMethodBeat.o(20952);
        }
    }


    /**
     * Bridges Downsampler callbacks to the two wrappers built in decodeStream.
     */
    public static class StreamCallback implements Downsampler.DecodeCallbacks {
        public final RecyclableBufferedInputStream stream;
        public final PooledInputStream exceptionCatcher;

        public StreamCallback(RecyclableBufferedInputStream stream, PooledInputStream exceptionCatcher) {
            this.stream = stream;
            this.exceptionCatcher = exceptionCatcher;
        }

        @Override
        public void fixMarkLimit() {
            AppMethodBeat.i(5699);
            // Delegates to the buffered stream, whose mark limit controls how far it can rewind.
            stream.fixMarkLimit();
            AppMethodBeat.o(5699);
        }

        @Override
        public void onDecodeComplete(BitmapPool pool, Bitmap downsampled) throws IOException {
            AppMethodBeat.i(5705);
            // If the PooledInputStream reports a pending IOException, any decoded bitmap is
            // returned to the pool rather than leaked. The exception is then thrown, so decode
            // fails even when a bitmap was produced.
            IOException e = exceptionCatcher.getPendingException();
            if (e != null) {
                if (downsampled != null) {
                    pool.put(downsampled);
                }
                AppMethodBeat.o(5705);
                throw e;
            }
            AppMethodBeat.o(5705);
        }
    }
}
