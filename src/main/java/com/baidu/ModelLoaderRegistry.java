/*
 * Keeps an ordered list of entries, each pairing a model class and a data class with a factory,
 * and turns matching entries into model loaders on request. New entries go to the front or the
 * back of the list, and build, getFetchers and getDataClasses walk it in order, matching with
 * Class.isAssignableFrom. Each factory is handed this registry, so it may call build again while
 * it runs; activeEntries marks entries that are being built so such nested calls skip them instead
 * of recursing. appendLoader, prependLoader, replaceLoader, removeLoaders, getFetchers,
 * getDataClasses and build are synchronized on the registry.
 */
package com.baidu;

import com.bumptech.glide.load.data.DataFetcher;

import com.bumptech.glide.load.Options;

import androidx.core.util.Pools;

import com.baidu.Preconditions4;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ModelLoaderRegistry {
    public static final ModelLoaderBucketFactory DEFAULT_FACTORY;
    public static final ModelLoader<Object, Object> EMPTY_LOADER;
    /**
     * Entries whose factory is running right now. An entry is added just before its factory is
     * called and removed right after, so a nested build or getFetchers call from inside that
     * factory skips it. Any exception clears the whole set, including marks left by outer calls.
     */
    public final Set<Entry<?, ?>> activeEntries;
    public final ModelLoaderBucketFactory bucketFactory;
    /**
     * Registration order is priority order: the lists that build, getFetchers and getDataClasses
     * produce follow it from index 0.
     */
    public final List<Entry<?, ?>> entries;
    /**
     * Handed to every MultiModelLoader that build creates through the bucket factory.
     */
    public final Pools.Pool<List<Throwable>> exceptionsPool;

    static {
        AppMethodBeat.i(19014);
        DEFAULT_FACTORY = new ModelLoaderBucketFactory();
        EMPTY_LOADER = new EmptyModelLoader();
        AppMethodBeat.o(19014);
    }

    public ModelLoaderRegistry(Pools.Pool<List<Throwable>> listPool) {
        this(listPool, DEFAULT_FACTORY);
    }

    /**
     * The bucket factory decides how build combines two or more matching loaders; the one-argument
     * constructor uses DEFAULT_FACTORY.
     */
    public ModelLoaderRegistry(Pools.Pool<List<Throwable>> listPool,
            ModelLoaderBucketFactory bucketFactory) {
        AppMethodBeat.i(18976);
        this.entries = new ArrayList();
        this.activeEntries = new HashSet();
        this.exceptionsPool = listPool;
        this.bucketFactory = bucketFactory;
        AppMethodBeat.o(18976);
    }

    public synchronized <Model, Data> void appendLoader(Class<Model> modelClazz, Class<Data> dataClazz,
            RequestFactory2<? extends Model, ? extends Data> request) {
        AppMethodBeat.i(18980);
        insertLoader(modelClazz, dataClazz, request, true);
        AppMethodBeat.o(18980);
    }

    /**
     * Places the factory at index 0, ahead of every earlier registration.
     */
    public synchronized <Model, Data> void prependLoader(Class<Model> modelClazz, Class<Data> dataClazz,
            RequestFactory2<? extends Model, ? extends Data> request) {
        AppMethodBeat.i(18984);
        insertLoader(modelClazz, dataClazz, request, false);
        AppMethodBeat.o(18984);
    }

    public final <Model, Data> void insertLoader(Class<Model> modelClazz, Class<Data> dataClazz,
            RequestFactory2<? extends Model, ? extends Data> request, boolean append) {
        AppMethodBeat.i(18988);
        Entry<?, ?> entry = new Entry<>(modelClazz, dataClazz, request);
        List<Entry<?, ?>> list = this.entries;
        // Example: with [A, B], prepend C gives [C, A, B], and a later append D gives [C, A, B,
        // D]. Duplicates are kept, so registering the same class pair twice yields two entries.
        list.add(append ? list.size() : 0, entry);
        AppMethodBeat.o(18988);
    }

    /**
     * Removes every matching entry, appends the new factory, and returns the removed factories in
     * their old order; the new one goes to the end of the list, not into the old slot.
     */
    public synchronized <Model, Data> List<RequestFactory2<? extends Model, ? extends Data>> replaceLoader(
            Class<Model> modelClazz, Class<Data> dataClazz,
            RequestFactory2<? extends Model, ? extends Data> request) {
        List<RequestFactory2<? extends Model, ? extends Data>> factories;
        AppMethodBeat.i(18990);
        factories = removeLoaders(modelClazz, dataClazz);
        appendLoader(modelClazz, dataClazz, request);
        AppMethodBeat.o(18990);
        return factories;
    }

    /**
     * Matching is by assignability, not equality: removing (String, InputStream) also removes an
     * entry registered for (Object, InputStream), because Object is assignable from String.
     * Returns an empty list when nothing matches.
     */
    public synchronized <Model, Data> List<RequestFactory2<? extends Model, ? extends Data>> removeLoaders(
            Class<Model> modelClazz, Class<Data> dataClazz) {
        List<RequestFactory2<? extends Model, ? extends Data>> result;
        AppMethodBeat.i(18991);
        result = new ArrayList();
        Iterator<Entry<?, ?>> entryIterator = this.entries.iterator();
        while (entryIterator.hasNext()) {
            Entry<?, ?> entry = entryIterator.next();
            if (entry.handles(modelClazz, dataClazz)) {
                // Removing through the iterator keeps the loop valid while the list shrinks.
                entryIterator.remove();
                result.add(getFactory(entry));
            }
        }
        AppMethodBeat.o(18991);
        return result;
    }

    /**
     * Matches on the model class only, so entries for any data class are included; returns an
     * empty list rather than throwing when none match.
     */
    public synchronized <Model> List<ModelLoader<Model, ?>> getFetchers(Class<Model> cls) {
        List<ModelLoader<Model, ?>> arrayList;
        AppMethodBeat.i(18997);
        try {
            arrayList = new ArrayList();
            for (Entry entry : this.entries) {
                if (!this.activeEntries.contains(entry) && entry.handles(cls)) {
                    // Marked before the factory runs and unmarked after it returns, so the
                    // factory's own lookups don't reach this entry again.
                    this.activeEntries.add(entry);
                    arrayList.add(buildFetcher(entry));
                    this.activeEntries.remove(entry);
                }
            }
        } catch (Throwable th) {
            // On any failure the whole set is cleared before rethrowing, so no entry stays marked
            // and skipped by later calls.
            this.activeEntries.clear();
            AppMethodBeat.o(18997);
            throw th;
        }
        AppMethodBeat.o(18997);
        return arrayList;
    }

    /**
     * Collects the distinct data classes of entries whose model class accepts cls, in entry order;
     * two entries with the same data class add it once. Active entries are not skipped here.
     */
    public synchronized List<Class<?>> getDataClasses(Class<?> cls) {
        List<Class<?>> arrayList;
        AppMethodBeat.i(19000);
        arrayList = new ArrayList();
        for (Entry entry : this.entries) {
            if (!arrayList.contains(entry.dataClass) && entry.handles(cls)) {
                arrayList.add(entry.dataClass);
            }
        }
        AppMethodBeat.o(19000);
        return arrayList;
    }

    public final <Model, Data> RequestFactory2<Model, Data> getFactory(Entry<?, ?> entry) {
        // Unchecked cast: the caller's Model and Data are not checked against the entry's classes.
        return (RequestFactory2<Model, Data>) entry.factory;
    }

    /**
     * Both classes must match. With two or more matches the loaders are combined by bucketFactory;
     * with one it is returned as is; with none, the empty loader is returned if any entry was
     * skipped as active, otherwise NoModelLoaderAvailableException is thrown.
     */
    public synchronized <Model, Data> ModelLoader<Model, Data> build(Class<Model> cls,
            Class<Data> cls2) {
        AppMethodBeat.i(19006);
        try {
            ArrayList arrayList = new ArrayList();
            Iterator<Entry<?, ?>> entryIterator = this.entries.iterator();
            boolean hasUnfinishedEntry = false;
            while (entryIterator.hasNext()) {
                Entry<?, ?> entry = entryIterator.next();
                // Entries currently being built are skipped to avoid recursive construction.
                if (this.activeEntries.contains(entry)) {
                    // Set for any active entry, even one that would not match these classes, so a
                    // nested call for an unrelated pair can get the empty loader instead of the
                    // exception.
                    hasUnfinishedEntry = true;
                } else if (entry.handles(cls, cls2)) {
                    this.activeEntries.add(entry);
                    arrayList.add(buildFetcher(entry));
                    this.activeEntries.remove(entry);
                }
            }
            if (arrayList.size() > 1) {
                MultiModelLoader<Model, Data> build = this.bucketFactory.build(arrayList,
                        this.exceptionsPool);
                AppMethodBeat.o(19006);
                return build;
            } else if (arrayList.size() == 1) {
                ModelLoader<Model, Data> modelLoader = (ModelLoader) arrayList.get(0);
                AppMethodBeat.o(19006);
                return modelLoader;
            } else if (hasUnfinishedEntry) {
                ModelLoader<Model, Data> emptyModelLoader = getEmptyFetcher();
                AppMethodBeat.o(19006);
                return emptyModelLoader;
            } else {
                Registry.NoModelLoaderAvailableException noModelLoaderAvailableException = new Registry.NoModelLoaderAvailableException(
                        cls, cls2);
                AppMethodBeat.o(19006);

                throw noModelLoaderAvailableException;
            }
        } catch (Throwable th) {
            // This also catches the NoModelLoaderAvailableException thrown just above, so
            // activeEntries is cleared before that exception leaves as well.
            this.activeEntries.clear();
            AppMethodBeat.o(19006);
            throw th;
        }
    }

    /**
     * Calls the entry's factory with this registry, which is what lets the factory ask for other
     * loaders while it is being built. The result passes through Preconditions4.checkNotNull
     * before it is returned.
     */
    public final <Model, Data> ModelLoader<Model, Data> buildFetcher(Entry<?, ?> entry) {
        AppMethodBeat.i(19009);
        ModelLoader loader = entry.factory.createRequest(this);
        Preconditions4.checkNotNull(loader);
        ModelLoader<Model, Data> modelLoader = loader;
        AppMethodBeat.o(19009);
        return modelLoader;
    }

    public static <Model, Data> ModelLoader<Model, Data> getEmptyFetcher() {
        return (ModelLoader<Model, Data>) EMPTY_LOADER;
    }

    /**
     * Entry does not override equals or hashCode, so activeEntries compares entries by identity;
     * two entries for the same classes count as separate.
     */
    public static class Entry<Model, Data> {
        public final Class<Model> modelClass;
        public final Class<Data> dataClass;
        public final RequestFactory2<? extends Model, ? extends Data> factory;

        public Entry(Class<Model> modelClazz, Class<Data> dataClazz,
                RequestFactory2<? extends Model, ? extends Data> requestFactory) {
            this.modelClass = modelClazz;
            this.dataClass = dataClazz;
            this.factory = requestFactory;
        }

        public boolean handles(Class<?> modelClazz, Class<?> dataClazz) {
            AppMethodBeat.i(23394);
            boolean handles = handles(modelClazz) && this.dataClass.isAssignableFrom(dataClazz);
            AppMethodBeat.o(23394);
            return handles;
        }

        /**
         * True when cls is modelClass or a subtype of it: an entry for CharSequence handles
         * String, but an entry for String does not handle CharSequence.
         */
        public boolean handles(Class<?> cls) {
            AppMethodBeat.i(23398);
            boolean isAssignableFrom = this.modelClass.isAssignableFrom(cls);
            AppMethodBeat.o(23398);
            return isAssignableFrom;
        }
    }

    /**
     * Default way of combining several loaders: wraps the list and the pool in a new
     * MultiModelLoader. A different factory can be passed to the two-argument constructor.
     */
    public static class ModelLoaderBucketFactory {
        public <Model, Data> MultiModelLoader<Model, Data> build(List<ModelLoader<Model, Data>> list,
                Pools.Pool<List<Throwable>> listPool) {
            AppMethodBeat.i(28081);
            MultiModelLoader<Model, Data> multiModelLoader = new MultiModelLoader<>(list, listPool);
            AppMethodBeat.o(28081);
            return multiModelLoader;
        }
    }

    /**
     * Returned by build during nested construction: handles is false for every model, and
     * buildLoadData returns null.
     */
    public static class EmptyModelLoader implements ModelLoader<Object, Object> {
        @Override
        public ModelLoader.LoadData<Object> buildLoadData(Object obj, int i, int i2, Options options) {
            return null;
        }

        @Override
        public boolean handles(Object obj) {
            return false;
        }
    }
}
