/*
 * Splits raw dynamic items, in order, into sticker rows of up to four. Each row is wrapped in an
 * ItemData of sticker module and view type.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.repository.model.SearchResultModuleType;
import com.baidu.input.shopbase.search.result.presenter.SearchResultViewType;

import java.util.ArrayList;
import java.util.List;

public final class StickerResultMapper implements ResultLoader2 {
    @Override
    public List<ItemData> fetchItems(List<DynamicDataItem> raw, String keyword) {
        AppMethodBeat.i(122803);
        Preconditions4.checkNotNull(raw, "raw");
        Preconditions4.checkNotNull(keyword, "keyword");
        List items = new ArrayList();
        // split the raw list into groups of four
        int last = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(0, raw.size() - 1, 4);
        for (int i = 0; i <= last; i += 4) {
            int end = i + 4;
            List data = new ArrayList();
            for (int j = i; j < end; j++) {
                // The final group stops at the end of the list instead of padding to four.
                if (j >= raw.size()) {
                    break;
                }
                data.add(raw.get(j));
            }
            items.add(new ItemData(
                    SearchResultModuleType.STICKER,
                    SearchResultViewType.STICKER,
                    data,
                    false,
                    null));
        }
        AppMethodBeat.o(122803);
        return items;
    }
}
