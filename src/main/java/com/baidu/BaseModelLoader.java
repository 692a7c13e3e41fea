/*
 * Turns any model into a Glide InputStream load. A subclass supplies a URL string for a model and
 * target size. That string is wrapped in a UrlKey and passed to the wrapped UrlKey stream loader.
 * An optional ModelSizeCache keeps the UrlKey for each model and size, and any extra keys the
 * subclass reports become alternate cache keys on the result.
 */
package com.baidu;

import com.bumptech.glide.load.Options;

import android.text.TextUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class BaseModelLoader<Model> implements ModelLoader<Model, InputStream> {
    public final ModelLoader<UrlKey, InputStream> streamLoader;
    public final ModelSizeCache<Model, UrlKey> modelCache;

    public BaseModelLoader(ModelLoader<UrlKey, InputStream> loader, ModelSizeCache<Model, UrlKey> cache) {
        this.streamLoader = loader;
        this.modelCache = cache;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(Model model, int width, int height, Options options) {
        // With no cache, every call rebuilds the key. On a hit, getCacheKey and getOptions are
        // skipped: for the same model at 100x100, the second call reuses the first UrlKey
        // unchanged.
        UrlKey urlKey = this.modelCache != null ? this.modelCache.get(model, width, height) : null;
        if (urlKey == null) {
            String url = getCacheKey(model, width, height, options);
            // A null or empty URL means nothing can be loaded. Nothing is cached for this model
            // and size, so the next call asks getCacheKey again.
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            urlKey = new UrlKey(url, getOptions(model, width, height, options));
            if (this.modelCache != null) {
                this.modelCache.put(model, width, height, urlKey);
            }
        }
        List<String> extraKeys = getExtraKeys(model, width, height, options);
        ModelLoader.LoadData<InputStream> loadData = this.streamLoader.buildLoadData(urlKey, width, height, options);
        // With no extra keys, the stream loader's result passes through untouched. Otherwise it is
        // rebuilt with the same source key and fetcher, and the extra URLs become alternate keys.
        if (loadData == null || extraKeys.isEmpty()) {
            return loadData;
        }
        return new ModelLoader.LoadData<>(loadData.sourceKey, toModels(extraKeys), loadData.fetcher);
    }

    public List<String> getExtraKeys(Model model, int width, int height, Options decodeOptions) {
        return Collections.emptyList();
    }

    public abstract String getCacheKey(Model model, int width, int height, Options decodeOptions);

    public ExtraParamsProvider getOptions(Model model, int width, int height, Options decodeOptions) {
        return ExtraParamsProvider.DEFAULT;
    }

    /**
     * Wraps each string in its own UrlKey and keeps the input order.
     */
    public static List<DigestUpdater> toModels(Collection<String> extraKeys) {
        List<DigestUpdater> result = new ArrayList<>(extraKeys.size());
        for (String uri : extraKeys) {
            result.add(new UrlKey(uri));
        }
        return result;
    }
}
