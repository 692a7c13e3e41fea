package com.baidu;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.InputStream;

public class AssetUriLoader<Data> implements ModelLoader {
    public static final int ASSET_PREFIX_LENGTH;
    public final AssetManager assetManager;
    public final FetcherFactory<Data> fetcherFactory;

    static {
        AppMethodBeat.i(4360);
        ASSET_PREFIX_LENGTH = "file:///android_asset/".length();
        AppMethodBeat.o(4360);
    }

    public interface FetcherFactory<Data> {
        DataFetcher<Data> newFetcher(AssetManager assetManager, String path);
    }

    @Override // com.baidu.ModelLoader
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options decodeOptions) {
        AppMethodBeat.i(4358);
        // Casts the untyped model to Uri, so any other model type raises ClassCastException here.
        ModelLoader.LoadData<Data> loadData = buildLoadData((Uri) model, width, height, decodeOptions);
        AppMethodBeat.o(4358);
        return loadData;
    }

    @Override // com.baidu.ModelLoader
    public boolean handles(Object model) {
        AppMethodBeat.i(4353);
        boolean isAssetUri = isAssetUri((Uri) model);
        AppMethodBeat.o(4353);
        return isAssetUri;
    }

    public AssetUriLoader(AssetManager assetManager, FetcherFactory<Data> fetcherFactory) {
        this.assetManager = assetManager;
        this.fetcherFactory = fetcherFactory;
    }

    public ModelLoader.LoadData<Data> buildLoadData(Uri model, int width, int height, Options options) {
        AppMethodBeat.i(4338);
        // The prefix is removed by length only, not by matching text, so the URI must already have
        // passed handles(); a shorter string would make substring throw.
        ModelLoader.LoadData<Data> loadData = new ModelLoader.LoadData<>(new ObjectKey(model), this.fetcherFactory.newFetcher(this.assetManager, model.toString().substring(ASSET_PREFIX_LENGTH)));
        AppMethodBeat.o(4338);
        return loadData;
    }

    public boolean isAssetUri(Uri uri) {
        AppMethodBeat.i(4348);
        boolean z = "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
        AppMethodBeat.o(4348);
        return z;
    }

    public static class AssetFileDescriptorFactory implements FetcherFactory<ParcelFileDescriptor>, RequestFactory2<Uri, ParcelFileDescriptor> {
        public final AssetManager assetManager;

        @Override // com.baidu.RequestFactory2
        public void release() {
        }

        public AssetFileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override // com.baidu.AssetUriLoader.FetcherFactory
        public DataFetcher<ParcelFileDescriptor> newFetcher(AssetManager assetManager, String path) {
            AppMethodBeat.i(21421);
            FileDescriptorAssetPathFetcher assetDescriptorLoader = new FileDescriptorAssetPathFetcher(assetManager, path);
            AppMethodBeat.o(21421);
            return assetDescriptorLoader;
        }

        @Override // com.baidu.RequestFactory2
        public ModelLoader<Uri, ParcelFileDescriptor> createRequest(ModelLoaderRegistry multiFactory) {
            AppMethodBeat.i(21417);
            // The registry argument is not used. The new loader shares this factory's AssetManager
            // and gets this factory as its fetcher factory.
            AssetUriLoader assetUriLoader = new AssetUriLoader<>(this.assetManager, this);
            AppMethodBeat.o(21417);
            return assetUriLoader;
        }
    }

    public static class AssetStreamFactory implements FetcherFactory<InputStream>, RequestFactory2<Uri, InputStream> {
        public final AssetManager assetManager;

        @Override // com.baidu.RequestFactory2
        public void release() {
        }

        public AssetStreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override // com.baidu.AssetUriLoader.FetcherFactory
        public DataFetcher<InputStream> newFetcher(AssetManager assetManager, String path) {
            AppMethodBeat.i(13599);
            StreamAssetPathFetcher assetStreamLoader = new StreamAssetPathFetcher(assetManager, path);
            AppMethodBeat.o(13599);
            return assetStreamLoader;
        }

        @Override // com.baidu.RequestFactory2
        public ModelLoader<Uri, InputStream> createRequest(ModelLoaderRegistry multiFactory) {
            AppMethodBeat.i(13584);
            // Same wiring as the descriptor factory, except the fetchers it yields read the asset
            // as an InputStream.
            AssetUriLoader assetUriLoader = new AssetUriLoader<>(this.assetManager, this);
            AppMethodBeat.o(13584);
            return assetUriLoader;
        }
    }
}
