/*
 * Turns raw search items into emoticon-pack result entries, one entry per raw item.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.repository.model.SearchResultModuleType;
import com.baidu.input.shopbase.search.result.presenter.SearchResultViewType;

import java.util.ArrayList;
import java.util.List;

public final class EmoticonPackResultMapper implements ResultLoader2 {
    @Override // com.baidu.ResultLoader2
    public List<ItemData> fetchItems(List<DynamicDataItem> list, String str) {
        AppMethodBeat.i(122632);
        Preconditions4.checkNotNullParameter(list, "raw");
        Preconditions4.checkNotNullParameter(str, "keyword");
        List<ItemData> arrayList = new ArrayList<>();
        // Each item is wrapped alone in a singleton list and tagged with the emoticon-pack module
        // and view types; output keeps input order, and an empty list yields an empty result.
        for (DynamicDataItem item : list) {
            arrayList.add(new ItemData(SearchResultModuleType.EMOTICON_PACK, SearchResultViewType.EMOTICON_PACK, CollectionUtilsKt.toSingletonList(item), false, null));
        }
        AppMethodBeat.o(122632);
        return arrayList;
    }
}
