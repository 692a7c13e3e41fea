/*
 * Holds a search recommendation model together with its keyword list in final fields, read through
 * plain getters.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.repository.model.SearchRecommendModel;

import java.util.List;

public final class RecommendDataHolder implements Marker8 {
    public final List<String> keywords;
    public final SearchRecommendModel recommendData;

    public RecommendDataHolder(SearchRecommendModel searchRecommendModel, List<String> list) {
        // Only the model is null-checked, before anything is stored; the keyword list may be null
        // and is kept as given.
        Preconditions4.checkNotNull(searchRecommendModel, "recommendData");
        AppMethodBeat.i(121169);
        this.recommendData = searchRecommendModel;
        this.keywords = list;
        AppMethodBeat.o(121169);
    }

    public final List<String> getKeywords() {
        return this.keywords;
    }

    public final SearchRecommendModel getRecommendData() {
        return this.recommendData;
    }
}
