package com.baidu;

import com.baidu.input.shopbase.repository.model.SearchResultModuleType;
import com.baidu.input.shopbase.search.result.presenter.SearchResultViewType;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the emoticons of a search into rows of up to 4 consecutive raw items, in their order.
 */
public final class EmoticonMapper implements ResultLoader2 {
    @Override
    public List<ItemData> fetchItems(List<DynamicDataItem> list, String str) {
        Preconditions4.checkNotNull(list, "raw");
        Preconditions4.checkNotNull(str, "keyword");
        List<ItemData> rows = new ArrayList<>();
        for (int i = 0; i < list.size(); i += 4) {
            rows.add(new ItemData(SearchResultModuleType.EMOTICON, SearchResultViewType.EMOTICON,
                    new ArrayList<Object>(list.subList(i, Math.min(list.size(), i + 4))), false, null));
        }
        return rows;
    }
}
