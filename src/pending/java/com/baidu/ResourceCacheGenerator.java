/*
 * Looks for an already transformed resource in the disk cache and starts loading it. isReady walks
 * pairs of cache key and resource class, building a DataCacheKey for each pair. On a cache hit it
 * tries the model loaders for that file until one yields data with a load path. That load reports
 * back through onDataReady or onLoadFailed, which forward to callback tagged RESOURCE_DISK_CACHE
 * with the hit's cacheKey. The indices live in fields, so each isReady call resumes where the last
 * one stopped.
 */
package com.baidu;

import com.bumptech.glide.load.data.DataFetcher;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.util.List;

public class ResourceCacheGenerator implements DataFetcher, DataFetcher2.FetcherCallback<Object> {
    public final DecodeHelper<?> request;
    public final DataFetcher.FetcherCallback callback;
    /**
     * Starts at -1 so that the first advance in isReady selects resource class 0.
     */
    public int sourceIdIndex;
    public int modelIndex;
    public List<ModelLoader<File, ?>> loaders;
    public int loaderIndex;
    public File cacheFile;
    public DigestUpdater sourceId;
    /**
     * volatile so that cancel sees the load most recently started, even when called from another
     * thread.
     */
    public volatile ModelLoader.LoadData<?> loadData;

    public DataCacheKey cacheKey;

    public ResourceCacheGenerator(DecodeHelper<?> request, DataFetcher.FetcherCallback cb) {
        this.sourceIdIndex = -1;
        this.request = request;
        this.callback = cb;
    }

    @Override
    public boolean isReady() {
        AppMethodBeat.i(7382);
        List<DigestUpdater> sourceIds = request.getCacheKeys();
        if (sourceIds.isEmpty()) {
            AppMethodBeat.o(7382);
            return false;
        }
        List<Class<?>> resourceClasses = request.getRegisteredResourceClasses();
        if (resourceClasses.isEmpty()) {
            // With no resource classes, a File transcode target just yields false, while any other
            // target is an error.
            if (!File.class.equals(request.getTranscodeClass())) {
                IllegalStateException illegalStateException = new IllegalStateException("Failed to find any load path from " + request.getModelClass() + " to " + request.getTranscodeClass());
                AppMethodBeat.o(7382);
                throw illegalStateException;
            }
            AppMethodBeat.o(7382);
            return false;
        }
        while (true) {
            if (loaders == null || !hasNextLoader()) {
                // walk every key/resource class pair until one has a cached file
                sourceIdIndex++;
                // Example with 2 keys and 3 classes: pairs run (0,0), (0,1), (0,2), then the class
                // index wraps to give (1,0) through (1,2). The next advance pushes the key index
                // to 2, and isReady returns false.
                if (sourceIdIndex >= resourceClasses.size()) {
                    modelIndex++;
                    if (modelIndex >= sourceIds.size()) {
                        AppMethodBeat.o(7382);
                        return false;
                    }
                    sourceIdIndex = 0;
                }
                DigestUpdater key = sourceIds.get(modelIndex);
                Class<?> selected = resourceClasses.get(sourceIdIndex);
                ResourceTransformer2<?> transformation = request.getTransformation(selected);
                this.cacheKey = new DataCacheKey(request.getArrayPool(), key, request.getSignature(), request.getWidth(), request.getHeight(), transformation, selected, request.getOptions());
                cacheFile = request.getDiskCache().get(cacheKey);
                // On a miss, loaders is not replaced, so the loop moves on to the next pair.
                if (cacheFile != null) {
                    this.sourceId = key;
                    loaders = request.getModelLoaders(cacheFile);
                    loaderIndex = 0;
                }
            } else {
                boolean started = false;
                loadData = null;
                // Loaders are tried in order, and the first one whose data class has a load path
                // is started. If none qualifies, false is returned, and the next call moves to the
                // next pair because the loader list is used up.
                while (!started && hasNextLoader()) {
                    loadData = loaders.get(loaderIndex++).buildLoadData(cacheFile, request.getWidth(), request.getHeight(), request.getOptions());
                    if (loadData != null && request.hasLoadPath(loadData.fetcher.getDataClass())) {
                        started = true;
                        loadData.fetcher.loadData(request.getPriority(), this);
                    }
                }
                AppMethodBeat.o(7382);
                return started;
            }
        }
    }

    public final boolean hasNextLoader() {
        AppMethodBeat.i(7383);
        boolean result = loaderIndex < loaders.size();
        AppMethodBeat.o(7383);
        return result;
    }

    @Override
    public void cancel() {
        AppMethodBeat.i(7387);
        // Reading the field once keeps the null check and the cancel call on the same object.
        ModelLoader.LoadData<?> local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
        AppMethodBeat.o(7387);
    }

    @Override
    public void onDataReady(Object data) {
        AppMethodBeat.i(7390);
        callback.onDataReady(sourceId, data, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE, cacheKey);
        AppMethodBeat.o(7390);
    }

    @Override
    public void onLoadFailed(Exception e) {
        AppMethodBeat.i(7396);
        callback.onLoadFailed(cacheKey, e, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
        AppMethodBeat.o(7396);
    }
}
