/*
 * Combines several ModelLoaders into one. buildLoadData asks each loader that handles the model
 * for LoadData and gathers their fetchers under the last source key found. MultiFetcher then acts
 * as the callback for those fetchers and tries them in order: a null result or a failure moves on
 * to the next one, while the first non-null data goes to the outer callback. Exceptions from
 * failed fetchers collect in a list borrowed from the shared pool, are wrapped in one
 * GlideException when the last fetcher fails, and the list is returned in cleanup.
 */
package com.baidu;

import com.bumptech.glide.load.data.DataFetcher;

import com.bumptech.glide.load.Options;

import androidx.core.util.Pools;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {
    public final List<ModelLoader<Model, Data>> fetchers;
    public final Pools.Pool<List<Throwable>> pool;

    public MultiModelLoader(List<ModelLoader<Model, Data>> fetchers2, Pools.Pool<List<Throwable>> pool2) {
        this.fetchers = fetchers2;
        this.pool = pool2;
    }

    @Override // com.baidu.ModelLoader
    public ModelLoader.LoadData<Data> buildLoadData(Model model, int width, int height, Options options) {
        AppMethodBeat.i(19058);
        int size = this.fetchers.size();
        List<DataFetcher<Data>> fetchers2 = new ArrayList<>(size);
        // This is overwritten on each non-null LoadData, so the key of the last contributing
        // loader is the one kept.
        DigestUpdater sourceKey = null;
        for (int i = 0; i < size; i++) {
            ModelLoader<Model, Data> modelLoader = this.fetchers.get(i);
            if (modelLoader.handles(model)) {
                ModelLoader.LoadData<Data> loadData = modelLoader.buildLoadData(model, width, height, options);
                if (loadData != null) {
                    sourceKey = loadData.sourceKey;
                    fetchers2.add(loadData.fetcher);
                }
            }
        }
        // The result is null when no loader produced LoadData. For example, two contributing
        // loaders out of three give one LoadData wrapping two fetchers.
        ModelLoader.LoadData<Data> loadData2 = !fetchers2.isEmpty() && sourceKey != null ? new ModelLoader.LoadData<>(sourceKey, new MultiFetcher(fetchers2, this.pool)) : null;
        AppMethodBeat.o(19058);
        return loadData2;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(19068);
        String str = "MultiModelLoader{modelLoaders=" + Arrays.toString(this.fetchers.toArray()) + '}';
        AppMethodBeat.o(19068);
        return str;
    }

    @Override // com.baidu.ModelLoader
    public boolean handles(Model model) {
        AppMethodBeat.i(19064);
        // Returns true as soon as any wrapped loader handles the model; an empty loader list
        // yields false.
        Iterator<ModelLoader<Model, Data>> it = this.fetchers.iterator();
        while (it.hasNext()) {
            if (it.next().handles(model)) {
                AppMethodBeat.o(19064);
                return true;
            }
        }
        AppMethodBeat.o(19064);
        return false;
    }

    /**
     * Fallback fetcher that runs its fetchers one at a time. currentIndex points to the fetcher
     * now running and only ever moves forward.
     */
    public static class MultiFetcher<Data> implements DataFetcher<Data>, DataFetcher.DataCallback<Data> {
        public DataFetcher.DataCallback<? super Data> callback;
        public boolean cancelled;
        public int currentIndex;
        public final List<DataFetcher<Data>> fetchers;
        public List<Throwable> exceptions;
        public Priority priority;
        public final Pools.Pool<List<Throwable>> pool;

        public MultiFetcher(List<DataFetcher<Data>> fetchers2, Pools.Pool<List<Throwable>> pool2) {
            AppMethodBeat.i(23028);
            this.pool = pool2;
            Preconditions2.checkNotEmptyCollection(fetchers2);
            this.fetchers = fetchers2;
            this.currentIndex = 0;
            AppMethodBeat.o(23028);
        }

        @Override
        public void loadData(Priority priority2, DataFetcher.DataCallback<? super Data> callback2) {
            AppMethodBeat.i(23038);
            this.priority = priority2;
            this.callback = callback2;
            // The pooled list is acquired once per fetch and reused across retries, because
            // startNextOrFail re-enters loadData for each later fetcher.
            if (this.exceptions == null) {
                this.exceptions = this.pool.acquire();
            }
            // The fetcher gets this object as its callback, so its result comes back through
            // onDataReady or onLoadFailed below.
            this.fetchers.get(this.currentIndex).loadData(priority2, this);
            // If cancel ran before or during the start of this fetcher, cancelling again stops the
            // fetcher that has just started.
            if (this.cancelled) {
                cancel();
            }
            AppMethodBeat.o(23038);
        }

        @Override
        public void cleanup() {
            AppMethodBeat.i(23051);
            // The exception list goes back to the pool and the field is cleared, so a later
            // loadData acquires a fresh list.
            List<Throwable> list = this.exceptions;
            if (list != null) {
                this.pool.release(list);
            }
            this.exceptions = null;
            // Every fetcher is cleaned up, including ones that never ran.
            for (DataFetcher<Data> dataFetcher2 : this.fetchers) {
                dataFetcher2.cleanup();
            }
            AppMethodBeat.o(23051);
        }

        @Override
        public DataSource getDataSource() {
            AppMethodBeat.i(23069);
            // The data source and data class are both taken from the first fetcher, so all
            // fetchers are expected to agree on them.
            DataSource c = this.fetchers.get(0).getDataSource();
            AppMethodBeat.o(23069);
            return c;
        }

        @Override
        public void cancel() {
            AppMethodBeat.i(23061);
            this.cancelled = true;
            for (DataFetcher<Data> dataFetcher2 : this.fetchers) {
                dataFetcher2.cancel();
            }
            AppMethodBeat.o(23061);
        }

        public final void startNextOrFail() {
            AppMethodBeat.i(23097);
            // Once cancelled, no further fetcher starts and no failure is reported.
            if (this.cancelled) {
                AppMethodBeat.o(23097);
            } else if (this.currentIndex < this.fetchers.size() - 1) {
                this.currentIndex++;
                loadData(this.priority, this.callback);
                AppMethodBeat.o(23097);
            } else {
                Preconditions2.checkNotNull(this.exceptions);
                // The list is copied because the pooled original is handed back to the pool in
                // cleanup.
                this.callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList(this.exceptions)));
                AppMethodBeat.o(23097);
            }
        }

        @Override
        public Class<Data> getDataClass() {
            AppMethodBeat.i(23066);
            Class<Data> a = this.fetchers.get(0).getDataClass();
            AppMethodBeat.o(23066);
            return a;
        }

        @Override
        public void onDataReady(Data data) {
            AppMethodBeat.i(23075);
            // Null data counts as a miss and moves on to the next fetcher without recording an
            // exception.
            if (data != null) {
                this.callback.onDataReady(data);
            } else {
                startNextOrFail();
            }
            AppMethodBeat.o(23075);
        }

        @Override
        public void onLoadFailed(Exception e) {
            AppMethodBeat.i(23082);
            // The exceptions list is set in loadData, so this callback requires loadData to have
            // run first.
            Preconditions2.checkNotNull(this.exceptions);
            this.exceptions.add(e);
            startNextOrFail();
            AppMethodBeat.o(23082);
        }
    }
}
