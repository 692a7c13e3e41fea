/*
 * Sits in front of a ModelLoaderRegistry and caches, per model class, the unmodifiable loader list
 * it returns. Append, register and replace each change the registry and then clear the whole
 * cache, so later lookups rebuild from current registrations. getLoadersFor resolves the model's
 * runtime class, takes the cached or freshly built list and keeps the loaders that handle this
 * particular model, throwing NoModelLoaderAvailableException when there are none. Every cache
 * access here happens inside a method synchronized on this object.
 */
package com.baidu;

import androidx.core.util.Pools;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry2 {
    public final ModelLoaderCache cache;
    public final ModelLoaderRegistry factory;

    /**
     * Builds a fresh ModelLoaderRegistry from the pool and delegates to the other constructor.
     */
    public ModelLoaderRegistry2(Pools.Pool<List<Throwable>> throwableListPool) {
        this(new ModelLoaderRegistry(throwableListPool));
        AppMethodBeat.i(9694);
        AppMethodBeat.o(9694);
    }

    public ModelLoaderRegistry2(ModelLoaderRegistry modelLoaderRegistry) {
        AppMethodBeat.i(9695);
        this.cache = new ModelLoaderCache();
        this.factory = modelLoaderRegistry;
        AppMethodBeat.o(9695);
    }

    /**
     * Passes the factory to the registry's prependLoader, whereas register uses appendLoader;
     * either way, every cached list is dropped so the next lookup rebuilds from current
     * registrations.
     */
    public synchronized <Model, Data> void append(Class<Model> modelClass, Class<Data> dataClass, RequestFactory2<? extends Model, ? extends Data> requestFactory) {
        AppMethodBeat.i(9707);
        this.factory.prependLoader(modelClass, dataClass, requestFactory);
        this.cache.clear();
        AppMethodBeat.o(9707);
    }

    public synchronized <Model, Data> void register(Class<Model> modelClass, Class<Data> dataClass, RequestFactory2<? extends Model, ? extends Data> requestFactory) {
        AppMethodBeat.i(9700);
        this.factory.appendLoader(modelClass, dataClass, requestFactory);
        this.cache.clear();
        AppMethodBeat.o(9700);
    }

    public synchronized <Model, Data> void replace(Class<Model> modelClass, Class<Data> dataClass, RequestFactory2<? extends Model, ? extends Data> requestFactory) {
        AppMethodBeat.i(9718);
        // replaceLoader returns the factories it displaced; teardown releases each one before the
        // cache is cleared.
        teardown(this.factory.replaceLoader(modelClass, dataClass, requestFactory));
        this.cache.clear();
        AppMethodBeat.o(9718);
    }

    public final <Model, Data> void teardown(List<RequestFactory2<? extends Model, ? extends Data>> list) {
        AppMethodBeat.i(9722);
        Iterator<RequestFactory2<? extends Model, ? extends Data>> it = list.iterator();
        while (it.hasNext()) {
            it.next().release();
        }
        AppMethodBeat.o(9722);
    }

    public final synchronized <A> List<ModelLoader<A, ?>> getModelLoaders(Class<A> modelClass) {
        List<ModelLoader<A, ?>> loaders;
        AppMethodBeat.i(9757);
        // The miss check and the put run under the same lock, so no other synchronized caller can
        // cache the same class between them, which would make put throw.
        loaders = this.cache.get(modelClass);
        if (loaders == null) {
            // Wrapped as unmodifiable so callers sharing the cached list cannot change it.
            loaders = Collections.unmodifiableList(this.factory.getFetchers(modelClass));
            this.cache.put(modelClass, loaders);
        }
        AppMethodBeat.o(9757);
        return loaders;
    }

    public <A> List<ModelLoader<A, ?>> getLoadersFor(A model) {
        AppMethodBeat.i(9743);
        List<ModelLoader<A, ?>> loaders = getModelLoaders(getModelClass(model));
        // Thrown when no loader is registered for the class at all; the second exception below
        // covers loaders that exist but all reject this model.
        if (loaders.isEmpty()) {
            Registry.NoModelLoaderAvailableException noModelLoaderAvailableException = new Registry.NoModelLoaderAvailableException(model);
            AppMethodBeat.o(9743);
            throw noModelLoaderAvailableException;
        }
        int size = loaders.size();
        boolean empty = true;
        List<ModelLoader<A, ?>> emptyList = Collections.emptyList();
        int i = 0;
        // Keeps only the loaders whose handles accepts this model, and allocates the result at the
        // first match with room for the rest: with size 4 and the first match at index 2, capacity
        // is 2. With no match, emptyList stays the shared empty list.
        while (i < size) {
            ModelLoader<A, ?> modelLoader = loaders.get(i);
            if (modelLoader.handles(model)) {
                if (empty) {
                    emptyList = new ArrayList<>(size - i);
                    empty = false;
                }
                emptyList.add(modelLoader);
            }
            i++;
        }
        if (emptyList.isEmpty()) {
            Registry.NoModelLoaderAvailableException noModelLoaderAvailableException2 = new Registry.NoModelLoaderAvailableException(model, (List) loaders);
            AppMethodBeat.o(9743);
            throw noModelLoaderAvailableException2;
        }
        AppMethodBeat.o(9743);
        return emptyList;
    }

    /**
     * Uses the runtime class, so a subclass instance is looked up under its own class; a null
     * model throws NullPointerException here.
     */
    public static <A> Class<A> getModelClass(A model) {
        AppMethodBeat.i(9764);
        Class<A> cls = (Class<A>) model.getClass();
        AppMethodBeat.o(9764);
        return cls;
    }

    public synchronized List<Class<?>> getDataClassesFor(Class<?> modelClass) {
        List<Class<?>> dataClasses;
        AppMethodBeat.i(9751);
        dataClasses = this.factory.getDataClasses(modelClass);
        AppMethodBeat.o(9751);
        return dataClasses;
    }

    @SuppressWarnings("rawtypes")
    public static class ModelLoaderCache {
        public final Map<Class<?>, CachedLoaders<?>> loaders;

        public ModelLoaderCache() {
            AppMethodBeat.i(16600);
            this.loaders = new HashMap();
            AppMethodBeat.o(16600);
        }

        public void clear() {
            AppMethodBeat.i(16609);
            this.loaders.clear();
            AppMethodBeat.o(16609);
        }

        public <Model> void put(Class<Model> modelClass, List<ModelLoader<Model, ?>> modelLoaders) {
            AppMethodBeat.i(16617);
            // HashMap.put has already stored the new entry when it returns an old one, so the
            // exception is thrown after the old list was replaced.
            if (this.loaders.put(modelClass, new CachedLoaders(modelLoaders)) == null) {
                AppMethodBeat.o(16617);
                return;
            }
            IllegalStateException illegalStateException = new IllegalStateException("Already cached loaders for model: " + modelClass);
            AppMethodBeat.o(16617);
            throw illegalStateException;
        }

        public <Model> List<ModelLoader<Model, ?>> get(Class<Model> modelClass) {
            AppMethodBeat.i(16623);
            CachedLoaders<Model> cachedLoaders = (CachedLoaders) this.loaders.get(modelClass);
            // A null result tells getModelLoaders that the class is not cached yet.
            List<ModelLoader<Model, ?>> list = cachedLoaders == null ? null : cachedLoaders.loaders;
            AppMethodBeat.o(16623);
            return list;
        }

        public static class CachedLoaders<Model> {
            public final List<ModelLoader<Model, ?>> loaders;

            public CachedLoaders(List<ModelLoader<Model, ?>> modelLoaders) {
                this.loaders = modelLoaders;
            }
        }
    }
}
