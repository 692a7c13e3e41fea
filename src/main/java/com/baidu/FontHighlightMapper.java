/*
 * Turns each raw DynamicDataItem into its own FONT_HIGHLIGHT search result entry, wrapped in a
 * one-element list. Order and count match the input, so an empty list yields an empty result. The
 * keyword is only null-checked.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.repository.model.SearchResultModuleType;
import com.baidu.input.shopbase.search.result.presenter.SearchResultViewType;

import java.util.ArrayList;
import java.util.List;

public final class FontHighlightMapper implements ResultLoader2 {
    @Override // com.baidu.ResultLoader2
    public List<ItemData> fetchItems(List<DynamicDataItem> list, String str) {
        AppMethodBeat.i(122677);
        Preconditions4.checkNotNullParameter(list, "raw");
        Preconditions4.checkNotNullParameter(str, "keyword");
        ArrayList arrayList = new ArrayList();
        for (DynamicDataItem dynamicDataItem : list) {
            arrayList.add(new ItemData(SearchResultModuleType.FONT_HIGHLIGHT, SearchResultViewType.FONT_HIGHLIGHT, CollectionUtilsKt.toSingletonList(dynamicDataItem), false, null));
        }
        AppMethodBeat.o(122677);
        return arrayList;
    }
}
