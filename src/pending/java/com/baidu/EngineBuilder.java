/*
 * Gathers optional components for an AppContext2, and build2 fills each one still null with a
 * default before constructing the context. The order in build2 matters: memorySizeCalculator must
 * exist before the bitmap pool, memory cache and arrayPool read their sizes from it. engine comes
 * after those, since it takes arrayPool, diskCacheFactory and the executors. Because defaults are
 * written back into the fields, a second build2 call reuses the components of the first.
 */
package com.baidu;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import androidx.collection.ArrayMap;
import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class EngineBuilder {
    public ArrayPool engine;
    public BitmapPool bitmapPool;
    public ObjectStore memoryCache;
    public ResourceLoader2 arrayPool;
    public TaskExecutor diskCacheExecutor;
    public List<GlideRequestListener<Object>> defaultRequestListeners;
    public ResourceCache.Factory diskCacheFactory;
    public TaskExecutor animationExecutor;
    public MemorySizeCalculator memorySizeCalculator;
    public PanelFactory requestOptionsFactory;
    public TaskExecutor sourceExecutor;
    public AppContext2.RequestManagerFactory requestBuilderFactory;
    /**
     * This class never adds entries to this map, and build2 hands this same map instance to
     * AppContext2.
     */
    public final Map<Class<?>, TransitionBuilder<?, ?>> transcoderFactories;

    public static final class ModuleRegistrarA implements ComponentRegistry4.Component {
    }

    public static final class ModuleRegistrarB implements ComponentRegistry4.Component {
    }

    public static final class ModuleRegistrarC implements ComponentRegistry4.Component {
    }

    public final ComponentRegistry4.Builder transcoderRegistryBuilder;
    public int logLevel;
    public boolean resourceEnabled;
    public RequestManagerRetriever.RetrieverFactory connectivityMonitorFactory;

    public EngineBuilder() {
        AppMethodBeat.i(10131);
        this.transcoderFactories = new ArrayMap<>();
        this.transcoderRegistryBuilder = new ComponentRegistry4.Builder();
        this.logLevel = 4;
        // Default factory: each build call returns a new RequestBuilder.
        this.requestBuilderFactory = new AppContext2.RequestManagerFactory() {
            @Override
            public RequestBuilder build() {
                AppMethodBeat.i(22798);
                RequestBuilder requestBuilder = new RequestBuilder();
                AppMethodBeat.o(22798);
                return requestBuilder;
            }
        };
        AppMethodBeat.o(10131);
    }

    /**
     * Returns this for chaining. setConnectivityMonitorFactory returns void, so it cannot sit in a
     * chain.
     */
    public EngineBuilder setDiskCacheFactory(ResourceCache.Factory factory) {
        this.diskCacheFactory = factory;
        return this;
    }

    public void setConnectivityMonitorFactory(RequestManagerRetriever.RetrieverFactory retrieverFactory) {
        this.connectivityMonitorFactory = retrieverFactory;
    }

    public AppContext2 build2(Context context) {
        AppMethodBeat.i(10228);
        if (this.diskCacheExecutor == null) {
            this.diskCacheExecutor = TaskExecutor.newDiskCacheExecutor();
        }
        if (this.sourceExecutor == null) {
            this.sourceExecutor = TaskExecutor.newSourceExecutor();
        }
        if (this.animationExecutor == null) {
            this.animationExecutor = TaskExecutor.newAnimationExecutor();
        }
        if (this.memorySizeCalculator == null) {
            this.memorySizeCalculator = new MemorySizeCalculator.Builder(context).build();
        }
        if (this.requestOptionsFactory == null) {
            this.requestOptionsFactory = new ConnectivityMonitorFactory();
        }
        if (this.bitmapPool == null) {
            int b = this.memorySizeCalculator.getBitmapPoolSize();
            // A non-positive size means no pooling at all
            if (b > 0) {
                this.bitmapPool = new LruBitmapPool(b);
            } else {
                this.bitmapPool = new SimpleBitmapPool();
            }
        }
        if (this.memoryCache == null) {
            this.memoryCache = new LruMemoryCache(this.memorySizeCalculator.getMemoryCacheSize());
        }
        if (this.arrayPool == null) {
            this.arrayPool = new ResourceLruCache(this.memorySizeCalculator.getArrayPoolSize());
        }
        if (this.diskCacheFactory == null) {
            this.diskCacheFactory = new ImageManagerDiskCache(context);
        }
        // A preset engine is kept as is, so components defaulted above are not inside it. When the
        // engine is built here, it receives a new unlimited source executor from TaskExecutor each
        // time.
        if (this.engine == null) {
            this.engine = new ArrayPool(this.arrayPool, this.diskCacheFactory, this.sourceExecutor, this.diskCacheExecutor, TaskExecutor.newUnlimitedSourceExecutor(), this.animationExecutor, this.resourceEnabled);
        }
        // A null list becomes an empty list. Otherwise the caller's list is wrapped in an
        // unmodifiable view: later changes to the original still show through, but holders of the
        // view cannot modify it.
        List<GlideRequestListener<Object>> list = this.defaultRequestListeners;
        if (list == null) {
            this.defaultRequestListeners = Collections.emptyList();
        } else {
            this.defaultRequestListeners = Collections.unmodifiableList(list);
        }
        // The registry and retriever are built anew on every call, and connectivityMonitorFactory
        // is passed along even when it is still null.
        ComponentRegistry4 build = this.transcoderRegistryBuilder.build();
        RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever(this.connectivityMonitorFactory, build);
        AppContext2 appContext2 = new AppContext2(context, this.engine, this.arrayPool, this.bitmapPool, this.memoryCache, requestManagerRetriever, this.requestOptionsFactory, this.logLevel, this.requestBuilderFactory, this.transcoderFactories, this.defaultRequestListeners, build);
        AppMethodBeat.o(10228);
        return appContext2;
    }
}
