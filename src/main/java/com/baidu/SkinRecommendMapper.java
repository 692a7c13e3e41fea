package com.baidu;

import com.baidu.input.shopbase.repository.model.SearchResultModuleType;
import com.baidu.input.shopbase.search.result.presenter.SearchResultViewType;

import java.util.ArrayList;
import java.util.List;

/**
 * The highlighted skins of a search: each raw item a row of its own.
 */
public final class SkinRecommendMapper implements ResultLoader2 {
    @Override
    public List<ItemData> fetchItems(List<DynamicDataItem> list, String str) {
        Preconditions4.checkNotNull(list, "raw");
        Preconditions4.checkNotNull(str, "keyword");
        List<ItemData> rows = new ArrayList<>();
        for (DynamicDataItem item : list) {
            rows.add(new ItemData(SearchResultModuleType.SKIN_HIGHLIGHT, SearchResultViewType.SKIN,
                    CollectionUtilsKt.toSingletonList(item), false, null));
        }
        return rows;
    }
}
