/*
 * Tries to serve a load from the disk data cache. isReady walks the cache keys in order and looks
 * up a cached file for each key combined with the decode signature. For the first file found, it
 * tries that file's model loaders until one builds load data with a usable load path, then starts
 * that fetch with this object as the callback. sourceIndex, modelLoaders, modelLoaderIndex and
 * cacheFile keep progress between isReady calls, so a later call resumes with the next loader or
 * key. Fetch results reach the listener tagged DATA_DISK_CACHE.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.util.List;

public class DiskCacheFetcherGenerator implements FetcherGenerator, DataProvider.Callback<Object>
{
    public int modelLoaderIndex;
    public final DecodeContext<?> decodeHelper;
    public final List<CacheKey> cacheKeys;
    public int sourceIndex;
    public List<SourceLoader<File, ?>> modelLoaders;
    public File cacheFile;
    public CacheKey currentKey;
    public volatile SourceLoader.LoadRequest<?> loadData;
    public final FetcherGenerator.Listener callback;
    
    public DiskCacheFetcherGenerator(final DecodeContext<?> decodeHelper, final FetcherGenerator.Listener listener) {
        this(decodeHelper.getCacheKeys(), decodeHelper, listener);
        AppMethodBeat.i(4383);
        AppMethodBeat.o(4383);
    }
    
    public DiskCacheFetcherGenerator(final List<CacheKey> list, final DecodeContext<?> decodeHelper, final FetcherGenerator.Listener callback) {
        // Starts at -1 so that the first increment in isReady selects key 0.
        this.sourceIndex = -1;
        this.cacheKeys = list;
        this.decodeHelper = decodeHelper;
        this.callback = callback;
    }
    
    @Override
    public boolean isReady() {
        AppMethodBeat.i(4421);
        while (true) {
            boolean started = false;
            final List<SourceLoader<File, ?>> modelLoaders = this.modelLoaders;
            // Loaders left over from an earlier matched file are tried first. Once they are used
            // up, control falls through to the next key.
            if (modelLoaders != null && this.hasNextModelLoader()) {
                // Cleared so that a request from an earlier attempt is not kept when no loader
                // starts.
                this.loadData = null;
                while (!started) {
                    if (!this.hasNextModelLoader()) {
                        break;
                    }
                    this.loadData = this.modelLoaders.get(this.modelLoaderIndex++).buildLoadData(this.cacheFile, this.decodeHelper.getWidth(), this.decodeHelper.getHeight(), this.decodeHelper.getOptions());
                    // Skips loaders that return no load data or whose data class has no decode
                    // path.
                    if (this.loadData == null || !this.decodeHelper.hasLoadPath(this.loadData.fetcher.getDataClass())) {
                        continue;
                    }
                    this.loadData.fetcher.loadData(this.decodeHelper.getPriority(), this);
                    // After one fetch starts, the loop ends and isReady returns true. The outcome
                    // arrives later through onDataReady or onLoadFailed.
                    started = true;
                }
                AppMethodBeat.o(4421);
                return started;
            }
            ++this.sourceIndex;
            // Every key was tried without starting a fetch. For example, with 2 keys and neither
            // cached, sourceIndex goes 0, 1, then 2, and the method returns false.
            if (this.sourceIndex >= this.cacheKeys.size()) {
                AppMethodBeat.o(4421);
                return false;
            }
            final CacheKey currentKey = this.cacheKeys.get(this.sourceIndex);
            final SourceDataKey dataCacheKey = new SourceDataKey(currentKey, this.decodeHelper.getSignature());
            this.cacheFile = this.decodeHelper.getDiskCache().get(dataCacheKey);
            // No cached file for this key, so the loop moves on without touching currentKey or
            // modelLoaders.
            if (this.cacheFile == null) {
                continue;
            }
            // currentKey changes only when a file exists, so the callbacks report the key of the
            // file that was actually loaded.
            this.currentKey = currentKey;
            this.modelLoaders = this.decodeHelper.getModelLoaders(this.cacheFile);
            this.modelLoaderIndex = 0;
        }
    }
    
    public final boolean hasNextModelLoader() {
        AppMethodBeat.i(4431);
        final boolean b = this.modelLoaderIndex < this.modelLoaders.size();
        AppMethodBeat.o(4431);
        return b;
    }
    
    @Override
    public void cancel() {
        AppMethodBeat.i(4441);
        // Read into a local so that the null check and the cancel act on the same request.
        final SourceLoader.LoadRequest<?> loadData = this.loadData;
        if (loadData != null) {
            loadData.fetcher.cancel();
        }
        AppMethodBeat.o(4441);
    }
    
    @Override
    public void onDataReady(final Object o) {
        AppMethodBeat.i(4447);
        // currentKey is passed both as the source key and as the key that was attempted.
        this.callback.onDataReady(this.currentKey, o, this.loadData.fetcher, DataSource.DATA_DISK_CACHE, this.currentKey);
        AppMethodBeat.o(4447);
    }
    
    @Override
    public void onLoadFailed(final Exception ex) {
        AppMethodBeat.i(4452);
        this.callback.onLoadFailed(this.currentKey, ex, this.loadData.fetcher, DataSource.DATA_DISK_CACHE);
        AppMethodBeat.o(4452);
    }
}
