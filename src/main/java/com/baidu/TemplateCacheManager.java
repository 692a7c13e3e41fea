/*
 * Holds the collaborators used to load and cache templates, fixed once built. A Builder collects
 * them. build first calls applyDefaults, which fills every member left unset, then passes the
 * builder to the constructor, which copies each value through the builder's static getters.
 * createDefault builds a manager that takes every default. The cache size only sizes the default
 * memory store and is not kept on the manager.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.mint.util.download.RemoteTemplateLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class TemplateCacheManager {
    public final TemplateStore memoryCache;
    public final String cachePath;
    public final TemplateDiskCache cacheStrategy;
    public final ExecutorService executor;
    public final RemoteTemplateLoader templateLoader;
    public final JsonProcessor parser;
    /**
     * This is the builder's own list, not a copy: a fresh copy from setListeners, or a new empty
     * ArrayList from applyDefaults.
     */
    public final List<NamedItem5> listeners;
    public final ImageLoader3 resourceFetcher;
    public final DiskCache renderer;

    public static TemplateCacheManager createDefault(Context context) {
        AppMethodBeat.i(112113);
        // No setter is called, so every member takes its default; for example, the cache path
        // becomes the context's cache directory plus "/dynamic_template/".
        TemplateCacheManager build = new Builder(context).build();
        AppMethodBeat.o(112113);
        return build;
    }

    /**
     * Expects applyDefaults to have run already. A builder passed straight to this public
     * constructor leaves every unset member null here.
     */
    public TemplateCacheManager(Builder builder) {
        AppMethodBeat.i(112110);
        this.memoryCache = Builder.getMemoryCache(builder);
        // The value is read and discarded; the size matters only inside applyDefaults.
        Builder.getCacheSize(builder);
        this.cachePath = Builder.getCachePath(builder);
        this.cacheStrategy = Builder.getCacheStrategy(builder);
        this.executor = Builder.getExecutor(builder);
        this.templateLoader = Builder.getTemplateLoader(builder);
        this.parser = Builder.getParser(builder);
        this.listeners = Builder.getListeners(builder);
        this.resourceFetcher = Builder.getResourceFetcher(builder);
        this.renderer = Builder.getRenderer(builder);
        AppMethodBeat.o(112110);
    }

    /**
     * Members start as null, or 0 for the size. Members with no setter can be assigned through the
     * public fields. Each setter shown rejects null with IllegalArgumentException.
     */
    public static class Builder {
        public Context context;
        public String cachePath = null;
        public int cacheSize = 0;
        public TemplateDiskCache cacheStrategy = null;
        public RemoteTemplateLoader templateLoader = null;
        public JsonProcessor parser = null;
        public ExecutorService executor = null;
        public List<NamedItem5> listeners = null;
        public ImageLoader3 resourceFetcher = null;
        public DiskCache renderer = null;
        public TemplateStore memoryCache = null;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * These static accessors are what the manager's constructor uses to read the builder.
         */
        public static TemplateStore getMemoryCache(Builder builder) {
            return builder.memoryCache;
        }

        public static int getCacheSize(Builder builder) {
            return builder.cacheSize;
        }

        public static String getCachePath(Builder builder) {
            return builder.cachePath;
        }

        public static TemplateDiskCache getCacheStrategy(Builder builder) {
            return builder.cacheStrategy;
        }

        public static ExecutorService getExecutor(Builder builder) {
            return builder.executor;
        }

        public static RemoteTemplateLoader getTemplateLoader(Builder builder) {
            return builder.templateLoader;
        }

        public static JsonProcessor getParser(Builder builder) {
            return builder.parser;
        }

        public static List getListeners(Builder builder) {
            return builder.listeners;
        }

        public static ImageLoader3 getResourceFetcher(Builder builder) {
            return builder.resourceFetcher;
        }

        public static DiskCache getRenderer(Builder builder) {
            return builder.renderer;
        }

        /**
         * Both null and the empty string are rejected, so a path that was set is never blank.
         */
        public Builder setCachePath(String str) {
            AppMethodBeat.i(93037);
            if (str == null || str.isEmpty()) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException("dishCachePath cannot be null or empty");
                AppMethodBeat.o(93037);
                throw illegalArgumentException;
            }
            this.cachePath = str;
            AppMethodBeat.o(93037);
            return this;
        }

        /**
         * Only members that are null, or a size of zero or less, are replaced, so values set
         * earlier survive and a second call changes nothing. The size is normalized before the
         * memory store is made because the default store is sized from it; for example, a size of
         * -5 becomes 30, which gives MemoryTemplateStore(30).
         */
        public final void applyDefaults() {
            AppMethodBeat.i(93047);
            if (this.cacheSize <= 0) {
                this.cacheSize = 30;
            }
            if (this.memoryCache == null) {
                this.memoryCache = new MemoryTemplateStore(this.cacheSize);
            }
            if (this.cachePath == null) {
                // Ends with a slash, so names can be appended directly; for example, a cache
                // directory of /data/app/cache gives /data/app/cache/dynamic_template/.
                this.cachePath = this.context.getCacheDir().getPath() + "/dynamic_template/";
            }
            if (this.cacheStrategy == null) {
                // A template stays on disk as the folder its zip was unpacked to.
                this.cacheStrategy = new TemplateFolderCache();
            }
            if (this.parser == null) {
                this.parser = new IdentityJsonProcessor();
            }
            if (this.templateLoader == null) {
                this.templateLoader = new ContextTemplateLoader(this.context);
            }
            if (this.executor == null) {
                this.executor = ThreadPools.createThreadPool(3, 5);
            }
            if (this.listeners == null) {
                this.listeners = new ArrayList();
            }
            if (this.resourceFetcher == null) {
                this.resourceFetcher = new NoOpImageLoader();
            }
            if (this.renderer == null) {
                this.renderer = new ResultDispatcher();
            }
            AppMethodBeat.o(93047);
        }

        public Builder setTemplateLoader(RemoteTemplateLoader remoteTemplateLoader) {
            AppMethodBeat.i(93042);
            if (remoteTemplateLoader != null) {
                this.templateLoader = remoteTemplateLoader;
                AppMethodBeat.o(93042);
                return this;
            }
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException();
            AppMethodBeat.o(93042);
            throw illegalArgumentException;
        }

        /**
         * The list is copied, so later changes to the caller's list do not reach the builder. An
         * empty list is accepted.
         */
        public Builder setListeners(List<NamedItem5> list) {
            AppMethodBeat.i(93043);
            if (list != null) {
                this.listeners = new ArrayList();
                this.listeners.addAll(list);
                AppMethodBeat.o(93043);
                return this;
            }
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException();
            AppMethodBeat.o(93043);
            throw illegalArgumentException;
        }

        public Builder setResourceFetcher(ImageLoader3 imageLoader3) {
            AppMethodBeat.i(93044);
            if (imageLoader3 != null) {
                this.resourceFetcher = imageLoader3;
                AppMethodBeat.o(93044);
                return this;
            }
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException();
            AppMethodBeat.o(93044);
            throw illegalArgumentException;
        }

        public Builder setRenderer(DiskCache diskCache) {
            AppMethodBeat.i(93045);
            if (diskCache != null) {
                this.renderer = diskCache;
                AppMethodBeat.o(93045);
                return this;
            }
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException();
            AppMethodBeat.o(93045);
            throw illegalArgumentException;
        }

        /**
         * applyDefaults changes this builder itself, so a builder reused after build keeps the
         * filled-in defaults.
         */
        public TemplateCacheManager build() {
            AppMethodBeat.i(93046);
            applyDefaults();
            TemplateCacheManager templateCacheManager = new TemplateCacheManager(this);
            AppMethodBeat.o(93046);
            return templateCacheManager;
        }
    }
}
