/*
 * Makes a Glide input stream rewindable. The source is wrapped in a RecyclableBufferedInputStream
 * that borrows byte arrays from an ArrayPool and is marked at its start, so rewindAndGet can reset
 * to the beginning and hand the same stream to another reader. The nested factory builds one
 * rewinder per stream, and all of them share the factory's pool. cleanup releases the buffered
 * stream's arrays once the stream is no longer needed.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

public final class RewindableStreamFetcher implements DataRewinder {
    public final RecyclableBufferedInputStream bufferedStream;

    public RewindableStreamFetcher(InputStream inputStream, ArrayPool objectStore) {
        AppMethodBeat.i(24090);
        this.bufferedStream = new RecyclableBufferedInputStream(inputStream, objectStore);
        // Allow rewinding over the first 5 MB of the stream.
        this.bufferedStream.mark(5242880);
        AppMethodBeat.o(24090);
    }

    @Override // DataRewinder
    public void cleanup() {
        AppMethodBeat.i(24096);
        this.bufferedStream.release();
        AppMethodBeat.o(24096);
    }

    public void stopBuffering() {
        AppMethodBeat.i(24100);
        // Sets the mark limit to the current buffer length, so later reads stop enlarging the
        // buffer to keep the mark valid.
        this.bufferedStream.fixMarkLimit();
        AppMethodBeat.o(24100);
    }

    public InputStream rewindStream() throws IOException {
        AppMethodBeat.i(24092);
        // reset throws IOException if the mark has been lost, for example after reading beyond the
        // mark limit set in the constructor.
        this.bufferedStream.reset();
        RecyclableBufferedInputStream recyclableBufferedInputStream = this.bufferedStream;
        AppMethodBeat.o(24092);
        return recyclableBufferedInputStream;
    }

    @Override // DataRewinder
    public Object rewindAndGet() throws IOException {
        AppMethodBeat.i(24103);
        InputStream rewindStream = rewindStream();
        AppMethodBeat.o(24103);
        return rewindStream;
    }

    public static final class StreamFetcherFactory implements DataRewinder.Factory {
        public final ArrayPool byteArrayPool;

        @Override // DataRewinder.Factory
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        public StreamFetcherFactory(ArrayPool objectStore) {
            this.byteArrayPool = objectStore;
        }

        public DataRewinder<InputStream> build(InputStream inputStream) {
            AppMethodBeat.i(25753);
            RewindableStreamFetcher rewindableStreamFetcher = new RewindableStreamFetcher(inputStream, this.byteArrayPool);
            AppMethodBeat.o(25753);
            return rewindableStreamFetcher;
        }

        @Override // DataRewinder.Factory
        public DataRewinder build(Object obj) {
            AppMethodBeat.i(25764);
            // Untyped bridge for DataRewinder.Factory; an argument that is not an InputStream
            // fails with ClassCastException.
            DataRewinder<InputStream> build = build((InputStream) obj);
            AppMethodBeat.o(25764);
            return build;
        }
    }
}
