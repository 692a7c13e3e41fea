package com.baidu;

import android.content.Context;
import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.InputStream;

/**
 * Loads Uri models as InputStreams.
 */
public class UriModelLoader2 implements xs9<Uri, InputStream> {
    public final Context appContext;

    public UriModelLoader2(Context context) {
        AppMethodBeat.i(9569);
        // Only the application context is kept, so the loader never holds an Activity.
        this.appContext = context.getApplicationContext();
        AppMethodBeat.o(9569);
    }

    @Override
    public xs9.a_2<InputStream> a(Uri model, int width, int height,
            pp9 options) {
        AppMethodBeat.i(9586);
        xs9.a_2<InputStream> loadData = buildUriLoadData(model, width, height, options);
        AppMethodBeat.o(9586);
        return loadData;
    }

    @Override
    public boolean a(Uri model) {
        AppMethodBeat.i(9582);
        boolean isValid = isValidUri(model);
        AppMethodBeat.o(9582);
        return isValid;
    }

    public xs9.a_2<InputStream> buildUriLoadData(Uri uri, int width, int height,
            pp9 options) {
        AppMethodBeat.i(9574);
        // Unsupported sizes return null instead of load data.
        if (UriSupport.isSupportedSize(width, height)) {
            // Pairs a zx9 wrapping the uri with a fetcher from UriFetchers.
            xs9.a_2 loadData = new xs9.a_2<>(
                    new zx9(uri),
                    UriFetchers.create(appContext, uri));
            AppMethodBeat.o(9574);
            return loadData;
        }
        AppMethodBeat.o(9574);
        return null;
    }

    public boolean isValidUri(Uri uri) {
        AppMethodBeat.i(9577);
        boolean isValid = UriSupport.isSupportedUri(uri);
        AppMethodBeat.o(9577);
        return isValid;
    }

    public static class Factory implements RequestFactory2<Uri, InputStream> {
        public final Context appContext;

        public Factory(Context context) {
            // Stored as given; each created loader narrows it to the application context.
            this.appContext = context;
        }

        @Override
        public xs9<Uri, InputStream> createRequest(
                bt9 registry) {
            AppMethodBeat.i(24814);
            // A new loader is made per call; the registry is not used.
            UriModelLoader2 uriModelLoader = new UriModelLoader2(appContext);
            AppMethodBeat.o(24814);
            return uriModelLoader;
        }

        /**
         * Nothing to release.
         */
        @Override
        public void release() {
        }
    }
}
