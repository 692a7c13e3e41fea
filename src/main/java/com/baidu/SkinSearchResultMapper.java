/*
 * Turns raw search items into result rows for the skin module. Both arguments must be non-null,
 * and the whole raw list becomes one default-view item, returned as a one-element list.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.repository.model.SearchResultModuleType;
import com.baidu.input.shopbase.search.result.presenter.SearchResultViewType;

import java.util.List;

public final class SkinSearchResultMapper implements ResultLoader2
{
    @Override
    public List<ItemData> fetchItems(final List<DynamicDataItem> list, final String s) {
        AppMethodBeat.i(122613);
        Preconditions4.checkNotNull(list, "raw");
        Preconditions4.checkNotNull(s, "keyword");
        // The raw list is handed over whole, so one result item carries every entry.
        final List<ItemData> singletonList = CollectionUtilsKt.toSingletonList(new ItemData(SearchResultModuleType.SKIN, SearchResultViewType.DEFAULT, list, false, null));
        AppMethodBeat.o(122613);
        return singletonList;
    }
}
