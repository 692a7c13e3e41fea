/*
 * Glide model loader that turns a File model into a ByteBuffer of that file. buildLoadData pairs
 * an ObjectKey of the file, used as cache key, with a fetcher for the same file. The fetcher reads
 * only when Glide calls loadData and reports the buffer or the IOException to the callback. The
 * nested factory gives Glide a new loader on each call and has nothing to release.
 */
package com.baidu;

import com.bumptech.glide.load.Options;

import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferFileModelLoader implements ModelLoader<File, ByteBuffer> {
    /**
     * Width, height and options reach neither the key nor the fetcher, so the key depends only on
     * the File.
     */
    public ModelLoader.LoadData<ByteBuffer> buildLoadData(File file, int i2, int i3, Options options) {
        AppMethodBeat.i(26018);
        ModelLoader.LoadData<ByteBuffer> loadData = new ModelLoader.LoadData<>(new ObjectKey(file), new ByteBufferFileFetcher(file));
        AppMethodBeat.o(26018);
        return loadData;
    }

    public boolean handles(File file) {
        // Accepts every File, with no check of existence or type.
        return true;
    }

    public static final class ByteBufferFileFetcher implements DataFetcher<ByteBuffer> {
        public final File file;

        /**
         * The fetcher holds no open stream or handle between calls, so cleanup and cancel have
         * nothing to do.
         */
        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super ByteBuffer> fetcherCallback) {
            AppMethodBeat.i(18780);
            try {
                // Only an IOException is caught; it is logged at level 3 (Log.DEBUG) when that tag
                // allows it, then passed to onLoadFailed.
                fetcherCallback.onDataReady(ByteBufferUtil.fromFile(this.file));
            } catch (IOException e) {
                if (Log.isLoggable("ByteBufferFileLoader", 3)) {
                    Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
                }
                fetcherCallback.onLoadFailed(e);
            }
            AppMethodBeat.o(18780);
        }

        public ByteBufferFileFetcher(File file) {
            this.file = file;
        }
    }

    public static class ByteBufferFileLoaderFactory implements RequestFactory2<File, ByteBuffer> {
        @Override // com.baidu.RequestFactory2
        public ModelLoader<File, ByteBuffer> createRequest(ModelLoaderRegistry multiModelLoaderFactory) {
            AppMethodBeat.i(22563);
            ByteBufferFileModelLoader request = new ByteBufferFileModelLoader();
            AppMethodBeat.o(22563);
            return request;
        }

        @Override // com.baidu.RequestFactory2
        public void release() {
        }
    }
}
