/*
 * Contract for loaders that turn a model into a data fetcher plus cache keys. handles says whether
 * a model is supported, and buildLoadData returns a LoadData for a requested width and height.
 * LoadData bundles the primary key, any alternate keys and the fetcher.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;

import java.util.Collections;
import java.util.List;

public interface ModelLoader<Model, Data> {
    LoadData<Data> buildLoadData(Model model, int width, int height,
                                 Options options);

    boolean handles(Model model);

    class LoadData<Data> {
        public final DigestUpdater sourceKey;
        public final List<DigestUpdater> alternateKeys;
        public final DataFetcher<Data> fetcher;

        /**
         * Delegates with an empty alternate-key list, so this constructor never leaves
         * alternateKeys null.
         */
        public LoadData(DigestUpdater sourceKey, DataFetcher<Data> fetcher) {
            this(sourceKey, Collections.<DigestUpdater>emptyList(), fetcher);
            AppMethodBeat.i(22739);
            AppMethodBeat.o(22739);
        }

        public LoadData(DigestUpdater sourceKey, List<DigestUpdater> alternateKeys,
                        DataFetcher<Data> fetcher) {
            AppMethodBeat.i(22748);
            Preconditions2.checkNotNull(sourceKey);
            this.sourceKey = sourceKey;
            Preconditions2.checkNotNull((Object) alternateKeys);
            this.alternateKeys = alternateKeys;
            Preconditions2.checkNotNull(fetcher);
            this.fetcher = fetcher;
            AppMethodBeat.o(22748);
        }
    }
}
