/*
 * Adapts http and https Uri models to a loader that works on UrlKey. handles accepts a Uri only
 * when its scheme is one of those two. buildLoadData turns the Uri's string form into a UrlKey and
 * passes it to the delegate with the size and options unchanged. Factory builds an instance whose
 * delegate is the registry's UrlKey-to-InputStream loader.
 */
package com.baidu;

import com.bumptech.glide.load.Options;

import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HttpUriLoader<Data> implements ModelLoader {
    public static final Set<String> schemes;
    public final ModelLoader<UrlKey, Data> delegate;

    static {
        AppMethodBeat.i(19604);
        // Matching is exact: getScheme returns the scheme as written, so an uppercase HTTP, or a
        // relative Uri whose scheme is null, is not handled.
        schemes = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));
        AppMethodBeat.o(19604);
    }

    public HttpUriLoader(ModelLoader<UrlKey, Data> modelLoader) {
        this.delegate = modelLoader;
    }

    @Override // com.baidu.ModelLoader
    public boolean handles(Object obj) {
        AppMethodBeat.i(19591);
        // The model is cast without a check, so a model that is not a Uri throws
        // ClassCastException.
        boolean isSupportedUri = isSupportedUri((Uri) obj);
        AppMethodBeat.o(19591);
        return isSupportedUri;
    }

    @Override // com.baidu.ModelLoader
    public ModelLoader.LoadData buildLoadData(Object obj, int i, int i2, Options decodeOptions) {
        AppMethodBeat.i(19596);
        ModelLoader.LoadData<Data> buildUriLoadData = buildUriLoadData((Uri) obj, i, i2, decodeOptions);
        AppMethodBeat.o(19596);
        return buildUriLoadData;
    }

    public ModelLoader.LoadData<Data> buildUriLoadData(Uri uri, int i, int i2, Options decodeOptions) {
        AppMethodBeat.i(19580);
        UrlKey urlKey = new UrlKey(uri.toString());
        ModelLoader.LoadData<Data> buildLoadData = this.delegate.buildLoadData(urlKey, i, i2, decodeOptions);
        AppMethodBeat.o(19580);
        return buildLoadData;
    }

    public boolean isSupportedUri(Uri uri) {
        AppMethodBeat.i(19584);
        boolean contains = schemes.contains(uri.getScheme());
        AppMethodBeat.o(19584);
        return contains;
    }

    public static class Factory implements RequestFactory2<Uri, InputStream> {
        /**
         * There is nothing to release, since the factory keeps no state between calls.
         */
        @Override // com.baidu.RequestFactory2
        public void release() {
        }

        @Override // com.baidu.RequestFactory2
        public ModelLoader<Uri, InputStream> createRequest(ModelLoaderRegistry modelLoaderRegistry) {
            AppMethodBeat.i(20975);
            HttpUriLoader httpUriLoader = new HttpUriLoader<>(modelLoaderRegistry.build(UrlKey.class, InputStream.class));
            AppMethodBeat.o(20975);
            return httpUriLoader;
        }
    }
}
