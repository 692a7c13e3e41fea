package com.baidu;

import com.baidu.input.shopbase.repository.model.SearchResultModuleType;
import com.baidu.input.shopbase.search.result.presenter.SearchResultViewType;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the fonts of a search into rows of up to 2 consecutive raw items (the left and right
 * cells of the font row), in their order.
 */
public final class FontResultMapper implements ResultLoader2 {
    @Override
    public List<ItemData> fetchItems(List<DynamicDataItem> list, String str) {
        Preconditions4.checkNotNull(list, "raw");
        Preconditions4.checkNotNull(str, "keyword");
        List<ItemData> rows = new ArrayList<>();
        for (int i = 0; i < list.size(); i += 2) {
            rows.add(new ItemData(SearchResultModuleType.FONT, SearchResultViewType.FONT,
                    new ArrayList<Object>(list.subList(i, Math.min(list.size(), i + 2))), false, null));
        }
        return rows;
    }
}
