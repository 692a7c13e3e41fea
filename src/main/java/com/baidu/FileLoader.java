/*
 * Turns a File model into an open data object for a loading pipeline, with the opening and closing
 * work supplied by a FileOpener. A FileLoaderFactory holds one opener and hands it to every
 * FileLoader it creates. buildLoadData pairs a key made from the file with a FileDataFetcher that
 * shares the same opener. The fetcher opens the file in loadData, passes the result to the
 * callback and keeps it, so that cleanup can later close that same object. Two concrete factories
 * supply openers that produce either a read-only ParcelFileDescriptor or a FileInputStream.
 */
package com.baidu;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link ModelLoader} for translating {@link File File} model classes
 * into arbitrary data types.
 *
 * @param <Data> The type of data that can be obtained from the File using the
 *               provided {@link FileOpener}.
 */
public class FileLoader<Data> implements ModelLoader<File, Data> {
    /**
     * Shared by every fetcher this loader builds, so an opener must keep no per-load state; the
     * two openers defined below keep none.
     */
    public final FileOpener<Data> factory;

    /**
     * 构建方法，初始化工厂
     */
    public FileLoader(FileOpener<Data> factory) {
        this.factory = factory;
    }

    /**
     * 构建LoadData,简单的说只是获取资源拉去数据的类
     */
    @Override
    public LoadData<Data> buildLoadData(File file, int width, int height, Options options) {
        AppMethodBeat.i(27084);
        // The key depends on the file alone, because width, height and options are used by neither
        // the key nor the fetcher. The same file requested at two sizes therefore gets a key built
        // from the same File both times.
        LoadData loadData = new LoadData(new ObjectKey(file), new FileLoader.FileDataFetcher(file, this.factory));
        AppMethodBeat.o(27084);
        return loadData;
    }

    /**
     * Returns true for every File, including one that does not exist. A missing file shows up only
     * later, when the fetcher turns the FileNotFoundException into onLoadFailed.
     */
    @Override
    public boolean handles(File file) {
        return true;
    }

    /**
     * Opens the given {@link File} and provides an arbitrary data
     * type.
     *
     * @param <Data> The type of data that will be provided by the opener.
     */
    public interface FileOpener<Data> {
        /**
         * loadData catches only FileNotFoundException from this call; any other exception an
         * opener throws propagates out of loadData instead of reaching the callback.
         */
        Data open(File file) throws FileNotFoundException;

        /**
         * cleanup calls this only with the non-null value that a prior open returned, and it
         * swallows any IOException thrown here.
         */
        void close(Data data) throws IOException;

        Class<Data> getDataClass();
    }

    /**
     * A Factory for producing File loaders from File models.
     */
    public static class FileLoaderFactory<Data> implements RequestFactory2<File, Data> {
        public final FileOpener<Data> opener;

        public FileLoaderFactory(FileOpener<Data> opener) {
            this.opener = opener;
        }

        /**
         * Nothing to release, since the factory holds only the opener and keeps no files open
         * between loads.
         */
        @Override
        public final void release() {
        }

        /**
         * Each call builds a new FileLoader around this factory's single opener; the registry
         * argument is not used.
         */
        @Override
        public final ModelLoader<File, Data> createRequest(ModelLoaderRegistry multiFactory) {
            AppMethodBeat.i(7614);
            FileLoader<Data> fileRequest = new FileLoader<Data>(this.opener);
            AppMethodBeat.o(7614);
            return fileRequest;
        }
    }

    public static class ParcelFileDescriptorFactory extends FileLoaderFactory<ParcelFileDescriptor> {
        public ParcelFileDescriptorFactory() {
            super(new FileOpener<ParcelFileDescriptor>() {
                @Override
                public Class<ParcelFileDescriptor> getDataClass() {
                    return ParcelFileDescriptor.class;
                }

                /**
                 * 通过文件打开
                 */
                @Override
                public ParcelFileDescriptor open(File file) throws FileNotFoundException {
                    AppMethodBeat.i(11789);
                    // The file is opened read-only. ParcelFileDescriptor.open reports a missing
                    // file as FileNotFoundException, which the fetcher passes to onLoadFailed.
                    ParcelFileDescriptor open = ParcelFileDescriptor.open(file,
                            ParcelFileDescriptor.MODE_READ_ONLY);
                    AppMethodBeat.o(11789);
                    return open;
                }

                /**
                 * 这块是关闭文件
                 */
                @Override
                public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
                    AppMethodBeat.i(11793);
                    parcelFileDescriptor.close();
                    AppMethodBeat.o(11793);
                }
            });
            AppMethodBeat.i(6661);
            AppMethodBeat.o(6661);
        }
    }

    public static class InputStreamFactory extends FileLoaderFactory<InputStream> {
        public InputStreamFactory() {
            super(new FileLoader.FileOpener<InputStream>() {
                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public InputStream open(File file) throws FileNotFoundException {
                    AppMethodBeat.i(19177);
                    // FileInputStream throws FileNotFoundException when the path is missing, is a
                    // directory or cannot be read, and the fetcher turns that into a load failure.
                    FileInputStream stream = new FileInputStream(file);
                    AppMethodBeat.o(19177);
                    return stream;
                }

                @Override
                public void close(InputStream inputStream) throws IOException {
                    AppMethodBeat.i(19181);
                    inputStream.close();
                    AppMethodBeat.o(19181);
                }
            });
            AppMethodBeat.i(22684);
            AppMethodBeat.o(22684);
        }
    }

    /**
     * 文件拉取资源类
     */
    public static final class FileDataFetcher<Data> implements DataFetcher<Data> {
        public final File file;
        public final FileOpener<Data> opener;
        /**
         * Set by loadData and read by cleanup. It stays null when open throws or loadData never
         * ran, and cleanup relies on that to skip closing.
         */
        public Data data;

        public FileDataFetcher(File file, FileOpener<Data> opener) {
            this.file = file;
            this.opener = opener;
        }

        /**
         * 打开文件并通过回调返回数据
         */
        @Override
        public void loadData(Priority priority, DataCallback<? super Data> callback) {
            AppMethodBeat.i(14534);

            try {
                // The result is stored before the callback runs, so cleanup can still close it
                // even if the callback throws.
                this.data = this.opener.open(this.file);
                callback.onDataReady(this.data);
            } catch (FileNotFoundException e) {
                String TAG = "FileLoader";
                // The failure is logged only when debug logging is enabled for this tag, but
                // onLoadFailed below runs either way.
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "Failed to open file", e);
                }

                callback.onLoadFailed(e);
            }

            AppMethodBeat.o(14534);
        }

        /**
         * 清理资源
         */
        @Override
        public void cleanup() {
            AppMethodBeat.i(14541);

            try {
                // Closes only what open returned. An IOException from close is swallowed, so
                // cleanup never throws it.
                if (this.data != null) {
                    this.opener.close(this.data);
                }
            } catch (IOException e) {

            }
            AppMethodBeat.o(14541);
        }

        /**
         * Does nothing: a load already inside open runs to completion and still calls the
         * callback.
         */
        @Override
        public void cancel() {

        }

        @Override
        public DataSource getDataSource() {
            // Always reports LOCAL, because every load reads from a File.
            return DataSource.LOCAL;
        }

        @Override
        public Class<Data> getDataClass() {
            AppMethodBeat.i(14550);

            // Delegates to the opener: ParcelFileDescriptor or InputStream for the two factories
            // above, or whatever class a custom opener names.
            Class<Data> dataClass = this.opener.getDataClass();
            AppMethodBeat.o(14550);
            return dataClass;
        }

    }
}
