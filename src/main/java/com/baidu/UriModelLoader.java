/*
 * A Glide ModelLoader for Uri models whose scheme is file, android.resource or content. handles
 * checks the scheme, and buildLoadData pairs an ObjectKey of the uri with a fetcher made by the
 * injected DataFetcherFactory. Each nested factory is both the registry-facing factory, whose
 * createRequest wraps the factory itself in a new UriModelLoader, and the fetcher factory. The
 * three differ only in the data they fetch: AssetFileDescriptor, ParcelFileDescriptor or
 * InputStream. The width, height and options passed to buildLoadData are ignored.
 */
package com.baidu;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;

import com.bumptech.glide.load.Options;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriModelLoader<Data> implements ModelLoader {
    /**
     * Unmodifiable. Matching is exact on getScheme, so a null scheme or any other scheme, such as
     * http, is not handled.
     */
    public static final Set<String> SUPPORTED_SCHEMES;
    /**
     * Decides the fetcher type and therefore the Data this loader produces.
     */
    public final DataFetcherFactory<Data> fetcherFactory;

    static {
        AppMethodBeat.i(13364);
        SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("file", "android.resource", "content")));
        AppMethodBeat.o(13364);
    }

    public interface DataFetcherFactory<Data> {
        DataFetcher<Data> createFetcher(Uri uri);
    }

    /**
     * release is empty because the factory holds only the ContentResolver. Each createRequest call
     * returns a new loader.
     */
    public static final class AssetFileDescriptorFactory implements RequestFactory2<Uri, AssetFileDescriptor>, DataFetcherFactory<AssetFileDescriptor> {
        public final ContentResolver contentResolver;

        @Override
        public void release() {
        }

        public AssetFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<AssetFileDescriptor> createFetcher(Uri uri) {
            AppMethodBeat.i(3152);
            UriAssetFileDescriptorFetcher uriAssetFileDescriptorFetcher = new UriAssetFileDescriptorFetcher(this.contentResolver, uri);
            AppMethodBeat.o(3152);
            return uriAssetFileDescriptorFetcher;
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> createRequest(ModelLoaderRegistry modelLoaderRegistry) {
            AppMethodBeat.i(3147);
            UriModelLoader uriModelLoader = new UriModelLoader<>(this);
            AppMethodBeat.o(3147);
            return uriModelLoader;
        }
    }

    /**
     * Casts to Uri, so any other model type throws ClassCastException.
     */
    @Override
    public boolean handles(Object obj) {
        AppMethodBeat.i(13351);
        boolean isSupportedUri = isSupportedUri((Uri) obj);
        AppMethodBeat.o(13351);
        return isSupportedUri;
    }

    public static class ParcelFileDescriptorFactory implements RequestFactory2<Uri, ParcelFileDescriptor>, DataFetcherFactory<ParcelFileDescriptor> {
        public final ContentResolver contentResolver;

        @Override
        public void release() {
        }

        public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> createFetcher(Uri uri) {
            AppMethodBeat.i(24403);
            ParcelFileDescriptorFetcher parcelFileDescriptorFetcher = new ParcelFileDescriptorFetcher(this.contentResolver, uri);
            AppMethodBeat.o(24403);
            return parcelFileDescriptorFetcher;
        }

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> createRequest(ModelLoaderRegistry modelLoaderRegistry) {
            AppMethodBeat.i(24411);
            UriModelLoader uriModelLoader = new UriModelLoader<>(this);
            AppMethodBeat.o(24411);
            return uriModelLoader;
        }
    }

    public static class InputStreamFactory implements RequestFactory2<Uri, InputStream>, DataFetcherFactory<InputStream> {
        public final ContentResolver contentResolver;

        @Override
        public void release() {
        }

        public InputStreamFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<InputStream> createFetcher(Uri uri) {
            AppMethodBeat.i(20656);
            StreamLocalUriFetcher uriInputStreamFetcher = new StreamLocalUriFetcher(this.contentResolver, uri);
            AppMethodBeat.o(20656);
            return uriInputStreamFetcher;
        }

        @Override
        public ModelLoader<Uri, InputStream> createRequest(ModelLoaderRegistry modelLoaderRegistry) {
            AppMethodBeat.i(20662);
            UriModelLoader uriModelLoader = new UriModelLoader<>(this);
            AppMethodBeat.o(20662);
            return uriModelLoader;
        }
    }

    public UriModelLoader(DataFetcherFactory<Data> dataFetcherFactory) {
        this.fetcherFactory = dataFetcherFactory;
    }

    /**
     * The cache key depends only on the uri. A new fetcher is created on every call, but no data
     * is read until Glide starts it.
     */
    public ModelLoader.LoadData<Data> buildLoadData(Uri uri, int i, int i2, Options decodeOptions) {
        AppMethodBeat.i(13339);
        ModelLoader.LoadData<Data> loadData = new ModelLoader.LoadData<>(new ObjectKey(uri), this.fetcherFactory.createFetcher(uri));
        AppMethodBeat.o(13339);
        return loadData;
    }

    /**
     * Untyped override that casts the model to Uri and delegates to the typed overload.
     */
    @Override
    public ModelLoader.LoadData buildLoadData(Object obj, int i, int i2, Options decodeOptions) {
        AppMethodBeat.i(13357);
        ModelLoader.LoadData<Data> buildLoadData = buildLoadData((Uri) obj, i, i2, decodeOptions);
        AppMethodBeat.o(13357);
        return buildLoadData;
    }

    /**
     * Throws NullPointerException for a null uri. A uri without a scheme gives null, which the set
     * does not contain.
     */
    public boolean isSupportedUri(Uri uri) {
        AppMethodBeat.i(13344);
        boolean contains = SUPPORTED_SCHEMES.contains(uri.getScheme());
        AppMethodBeat.o(13344);
        return contains;
    }
}
