/*
 * Glide-style model loader that uses the model itself as the loaded data. buildLoadData keys the
 * request on the model and pairs it with a fetcher that hands that same object straight back. get
 * returns one shared instance for every type argument through an unchecked cast. The nested
 * provider's createRequest returns that same instance for any registry.
 */
package com.baidu;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.DataFetcher;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public class ModelLoaderFactory<Model> implements ModelLoader<Model, Model> {

    public static class ModelLoaderFactoryProvider<Model> implements RequestFactory2<Model, Model> {
        @SuppressWarnings("rawtypes")
        public static final ModelLoaderFactoryProvider<?> INSTANCE;

        static {
            AppMethodBeat.i(13554);
            INSTANCE = new ModelLoaderFactoryProvider<>();
            AppMethodBeat.o(13554);
        }

        @Deprecated
        public ModelLoaderFactoryProvider() {
        }

        @SuppressWarnings("unchecked")
        public static <T> ModelLoaderFactoryProvider<T> get() {
            // The cast is unchecked; the single instance holds no field typed by its parameter.
            return (ModelLoaderFactoryProvider<T>) INSTANCE;
        }

        @Override
        public ModelLoader<Model, Model> createRequest(ModelLoaderRegistry modelLoaderRegistry) {
            AppMethodBeat.i(13541);
            // The registry is not consulted.
            ModelLoaderFactory<Model> modelLoaderFactory = ModelLoaderFactory.get();
            AppMethodBeat.o(13541);
            return modelLoaderFactory;
        }

        @Override
        public void release() {
        }
    }

    public static class ModelFetcher<Model> implements DataFetcher<Model> {
        public final Model model;

        public ModelFetcher(Model model) {
            this.model = model;
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super Model> fetcherCallback) {
            AppMethodBeat.i(21599);
            fetcherCallback.onDataReady(model);
            AppMethodBeat.o(21599);
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        @Override
        public Class<Model> getDataClass() {
            AppMethodBeat.i(21607);
            // Reports the runtime class of the model rather than its declared type; a null model
            // throws NullPointerException here.
            @SuppressWarnings("unchecked") Class<Model> dataClass = (Class<Model>) model.getClass();
            AppMethodBeat.o(21607);
            return dataClass;
        }
    }

    @SuppressWarnings("rawtypes")
    public static final ModelLoaderFactory<?> INSTANCE;

    static {
        AppMethodBeat.i(17210);
        INSTANCE = new ModelLoaderFactory<>();
        AppMethodBeat.o(17210);
    }

    @Deprecated
    public ModelLoaderFactory() {
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelLoaderFactory<T> get() {
        return (ModelLoaderFactory<T>) INSTANCE;
    }

    @Override
    public LoadData<Model> buildLoadData(Model model, int width, int height, Options options) {
        AppMethodBeat.i(17208);
        LoadData<Model> loadData = new ModelLoader.LoadData<>(new ObjectKey(model), new ModelFetcher<>(model));
        AppMethodBeat.o(17208);
        return loadData;
    }

    @Override
    public boolean handles(Model model) {
        return true;
    }
}
