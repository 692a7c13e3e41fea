/*
 * Resolves media-store content URIs to local Files. The factory creates loaders bound to a
 * Context. handles accepts only media-store URIs. buildLoadData pairs a key built from the uri
 * with a UriFileFetcher. The fetcher reads the file path from the content resolver's DATA column
 * and delivers either a File or a FileNotFoundException.
 */
package com.baidu;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import com.bumptech.glide.load.data.DataFetcher;

import com.bumptech.glide.load.Options;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * A {@link ModelLoader} that resolves {@link Uri Uris} into {@link
 * File Files} through the content resolver.
 */
public final class UriFileLoader implements ModelLoader {
    public final Context context;

    /**
     * A factory that creates {@link UriFileLoader}s.
     */
    public static final class UriFileLoaderFactory implements RequestFactory2<Uri, File> {
        public final Context context;

        public UriFileLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public void release() {
            // Do nothing.
        }

        @Override
        public ModelLoader<Uri, File> createRequest(ModelLoaderRegistry multiFactory) {
            AppMethodBeat.i(10377);
            UriFileLoader uriFileLoader = new UriFileLoader(context);
            AppMethodBeat.o(10377);
            return uriFileLoader;
        }
    }

    public UriFileLoader(Context context) {
        this.context = context;
    }

    @Override
    public boolean handles(Object fileUri) {
        AppMethodBeat.i(6964);
        // The model must be a Uri. Any other type fails the cast.
        boolean isSupported = isSupported((Uri) fileUri);
        AppMethodBeat.o(6964);
        return isSupported;
    }

    @Override
    public LoadData buildLoadData(
            Object model, int width, int height, Options options) {
        AppMethodBeat.i(6971);
        // Delegates to the typed overload, which ignores width, height and options.
        ModelLoader.LoadData<File> buildLoadData = buildLoadData((Uri) model, width, height, options);
        AppMethodBeat.o(6971);
        return buildLoadData;
    }


    public LoadData<File> buildLoadData(
            Uri uri, int width, int height, Options options) {
        AppMethodBeat.i(6954);
        // Only the uri goes into the key and the fetcher, so requests at different sizes for the
        // same uri share a key.
        LoadData loadData = new LoadData<>(new ObjectKey(uri), new UriFileFetcher(context, uri));
        AppMethodBeat.o(6954);
        return loadData;
    }

    public boolean isSupported(Uri model) {
        AppMethodBeat.i(6959);
        boolean b = MediaStoreUtil.isMediaStoreUri(model);
        AppMethodBeat.o(6959);
        return b;
    }

    public static class UriFileFetcher implements DataFetcher<File> {
        public final Context context;
        public final Uri uri;

        public static final String[] projection = {MediaStore.Files.FileColumns.DATA};

        public UriFileFetcher(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super File> callback) {
            AppMethodBeat.i(8157);
            // The query runs synchronously on the calling thread, and only the first row is read.
            Cursor cursor = context.getContentResolver().query(uri, projection, null /*selection*/,
                    null /*selectionArgs*/, null /*sortOrder*/);

            String filePath = null;
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        // getColumnIndexOrThrow throws when the column is absent, and the finally
                        // block still closes the cursor.
                        filePath = cursor.getString(cursor.getColumnIndexOrThrow(
                                MediaStore.Files.FileColumns.DATA));
                    }
                } finally {
                    cursor.close();
                }
            }

            // A null cursor, an empty result and an empty path all end in onLoadFailed, so
            // onDataReady receives only a non-empty path.
            if (TextUtils.isEmpty(filePath)) {
                callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + uri));
            } else {
                callback.onDataReady(new File(filePath));
            }
            AppMethodBeat.o(8157);
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        public Class<File> getDataClass() {
            return File.class;
        }

        @Override
        public DataSource getDataSource() {
            // The File comes from a path on the device's storage.
            return DataSource.LOCAL;
        }
    }
}
