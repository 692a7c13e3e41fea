/*
 * A Glide model loader for URLs that wraps each URL in a UrlKey and passes the load to a loader
 * for UrlKey. This lets one delegate serve both model types. The nested factory gets that delegate
 * from the registry.
 */
package com.baidu;

import com.bumptech.glide.load.Options;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.InputStream;
import java.net.URL;

public class UrlGlideLoader implements ModelLoader<URL, InputStream> {
    public final ModelLoader<UrlKey, InputStream> delegate;

    @Override
    public LoadData<InputStream> buildLoadData(URL url, int width, int height, Options options) {
        AppMethodBeat.i(29657);
        LoadData<InputStream> loadData = delegate.buildLoadData(new UrlKey(url), width, height, options);
        AppMethodBeat.o(29657);
        return loadData;
    }

    @Override
    public boolean handles(URL url) {
        // Accepts every URL and leaves it to the delegate to load it.
        return true;
    }

    public UrlGlideLoader(ModelLoader<UrlKey, InputStream> concreteLoader) {
        this.delegate = concreteLoader;
    }

    /**
     * Factory for {@link UrlGlideLoader}.
     */
    public static class UrlLoaderFactory implements RequestFactory2<URL, InputStream> {
        @Override
        public ModelLoader<URL, InputStream> createRequest(ModelLoaderRegistry multiFactory) {
            AppMethodBeat.i(9910);
            UrlGlideLoader loader = new UrlGlideLoader(multiFactory.build(UrlKey.class, InputStream.class));
            AppMethodBeat.o(9910);
            return loader;
        }

        /**
         * Holds no resources, so there is nothing to free.
         */
        @Override
        public void release() {
            // ignore
        }
    }
}
