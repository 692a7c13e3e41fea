/*
 * Adapts an in-memory byte array into a loadable model for a Glide-style pipeline. The loader
 * pairs each array with a fetcher that runs its converter inside loadData and hands the result
 * straight to the callback, so no work continues after loadData returns. The two factories build
 * loaders whose converters produce either a ByteBuffer or an InputStream over the same array, and
 * that choice sets the data class the pipeline sees.
 */
package com.baidu;

import com.bumptech.glide.load.Options;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
    public final ByteArrayConverter<Data> converter;

    /**
     * Turns the raw array into the requested data type. getDataClass must match what convert
     * returns, because the fetcher reports it as its own data class.
     */
    public interface ByteArrayConverter<Data> {
        Class<Data> getDataClass();

        Data convert(byte[] bArr);
    }

    public static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        public final ByteArrayConverter<Data> converter;
        public final byte[] data;

        public ByteArrayFetcher(byte[] bArr, ByteArrayConverter<Data> byteArrayConverter) {
            this.data = bArr;
            this.converter = byteArrayConverter;
        }

        /**
         * Conversion runs on the calling thread and onDataReady is called once. An exception
         * thrown by convert propagates out of loadData instead of being reported through the
         * callback.
         */
        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super Data> fetcherCallback) {
            AppMethodBeat.i(2734);
            fetcherCallback.onDataReady(this.converter.convert(this.data));
            AppMethodBeat.o(2734);
        }

        /**
         * There is nothing to release or abort, because loadData has finished its work before it
         * returns.
         */
        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class<Data> getDataClass() {
            AppMethodBeat.i(2741);
            Class<Data> dataClass = this.converter.getDataClass();
            AppMethodBeat.o(2741);
            return dataClass;
        }

        /**
         * Reported as LOCAL because the bytes are already in memory.
         */
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }

    public static class ByteBufferFactory implements RequestFactory2<byte[], ByteBuffer> {

        @Override
        public ModelLoader<byte[], ByteBuffer> createRequest(ModelLoaderRegistry modelLoaderRegistry) {
            AppMethodBeat.i(25998);
            ByteArrayLoader byteArrayLoader = new ByteArrayLoader(new ByteArrayConverter<ByteBuffer>() {
                @Override
                public Class<ByteBuffer> getDataClass() {
                    return ByteBuffer.class;
                }

                @Override
                public ByteBuffer convert(byte[] bArr) {
                    AppMethodBeat.i(3097);
                    // wrap shares the caller's array, so later changes to the array show through
                    // the buffer.
                    ByteBuffer wrap = ByteBuffer.wrap(bArr);
                    AppMethodBeat.o(3097);
                    return wrap;
                }
            });
            AppMethodBeat.o(25998);
            return byteArrayLoader;
        }

        @Override
        public void release() {
        }
    }

    public static class ByteStreamFactory implements RequestFactory2<byte[], InputStream> {

        @Override
        public ModelLoader<byte[], InputStream> createRequest(ModelLoaderRegistry modelLoaderRegistry) {
            AppMethodBeat.i(12747);
            ByteArrayLoader byteArrayLoader = new ByteArrayLoader(new ByteArrayConverter<InputStream>() {
                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public InputStream convert(byte[] bArr) {
                    AppMethodBeat.i(14741);
                    // The stream reads from the array directly, without copying it.
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
                    AppMethodBeat.o(14741);
                    return byteArrayInputStream;
                }
            });
            AppMethodBeat.o(12747);
            return byteArrayLoader;
        }

        @Override
        public void release() {
        }
    }

    public ByteArrayLoader(ByteArrayConverter<Data> byteArrayConverter) {
        this.converter = byteArrayConverter;
    }

    @Override
    public LoadData<Data> buildLoadData(byte[] bArr, int i, int i2, Options decodeOptions) {
        AppMethodBeat.i(4240);
        LoadData loadData = new LoadData(new ObjectKey(bArr), new ByteArrayFetcher(bArr, this.converter));
        AppMethodBeat.o(4240);
        return loadData;
    }

    @Override
    public boolean handles(byte[] bArr) {
        return true;
    }
}
