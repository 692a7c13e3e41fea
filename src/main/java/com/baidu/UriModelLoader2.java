/*
 * Glide model loader that serves only media store image URIs. Of those, it serves only requests
 * whose target size counts as a thumbnail size, loading them through the media store thumbnail
 * fetcher. The nested Factory builds a new loader on each createRequest call.
 */
package com.baidu;

import android.content.Context;
import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

import java.io.InputStream;

public class UriModelLoader2 implements ModelLoader<Uri, InputStream> {
    public final Context appContext;

    public UriModelLoader2(Context context) {
        AppMethodBeat.i(9569);
        // The application context is kept, so the loader holds no reference to a shorter-lived
        // context.
        this.appContext = context.getApplicationContext();
        AppMethodBeat.o(9569);
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(Uri model, int width, int height,
            Options options) {
        AppMethodBeat.i(9586);
        ModelLoader.LoadData<InputStream> loadData = buildUriLoadData(model, width, height, options);
        AppMethodBeat.o(9586);
        return loadData;
    }

    @Override
    public boolean handles(Uri model) {
        AppMethodBeat.i(9582);
        boolean isValid = isValidUri(model);
        AppMethodBeat.o(9582);
        return isValid;
    }

    public ModelLoader.LoadData<InputStream> buildUriLoadData(Uri uri, int width, int height,
            Options options) {
        AppMethodBeat.i(9574);
        // Sizes that are not thumbnail sizes return null load data, leaving the request to other
        // registered loaders.
        if (MediaStoreUtil.isThumbnailSize(width, height)) {
            // Pairs an ObjectKey wrapping the uri with the media store's image thumbnail fetcher.
            ModelLoader.LoadData loadData = new ModelLoader.LoadData<>(
                    new ObjectKey(uri),
                    ThumbFetcher.buildImageFetcher(appContext, uri));
            AppMethodBeat.o(9574);
            return loadData;
        }
        AppMethodBeat.o(9574);
        return null;
    }

    public boolean isValidUri(Uri uri) {
        AppMethodBeat.i(9577);
        // handles looks only at the URI, so a handled URI can still get null load data when the
        // requested size is too large.
        boolean isValid = MediaStoreUtil.isMediaStoreImageUri(uri);
        AppMethodBeat.o(9577);
        return isValid;
    }

    public static class Factory implements RequestFactory2<Uri, InputStream> {
        public final Context appContext;

        public Factory(Context context) {
            // Stored as given; the loader's constructor converts it to the application context.
            this.appContext = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> createRequest(
                ModelLoaderRegistry registry) {
            AppMethodBeat.i(24814);
            UriModelLoader2 uriModelLoader = new UriModelLoader2(appContext);
            AppMethodBeat.o(24814);
            return uriModelLoader;
        }

        @Override
        public void release() {
        }
    }
}
