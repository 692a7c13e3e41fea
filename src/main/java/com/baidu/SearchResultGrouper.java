/*
 * Splits the raw results into consecutive pairs, in input order, and wraps each pair in a
 * skin-type ItemData. An odd count leaves the last group with one item, an empty list yields an
 * empty result, and the keyword is only null-checked.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.repository.model.SearchResultModuleType;
import com.baidu.input.shopbase.search.result.presenter.SearchResultViewType;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultGrouper implements ResultLoader2 {
    @Override
    public List<ItemData> fetchItems(List<DynamicDataItem> list, String str) {
        AppMethodBeat.i(122766);
        Preconditions4.checkNotNull(list, "raw");
        Preconditions4.checkNotNull(str, "keyword");
        ArrayList arrayList = new ArrayList();
        int first = 0;
        // Start index of the last pair of items.
        int last = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(0, list.size() - 1, 2);
        // For 5 items last is 4, giving groups [0,1], [2,3] and [4]; an empty list gives -1, so
        // the loop is skipped.
        if (last >= 0) {
            while (true) {
                int end = first + 2;
                ArrayList arrayList2 = new ArrayList();
                if (first < end) {
                    int index = first;
                    while (true) {
                        int next = index + 1;
                        // The size check ends the final group early when the count is odd.
                        if (index >= list.size()) {
                            break;
                        }
                        arrayList2.add(list.get(index));
                        if (next >= end) {
                            break;
                        }
                        index = next;
                    }
                }
                arrayList.add(new ItemData(SearchResultModuleType.SKIN, SearchResultViewType.SKIN, arrayList2, false, null));
                if (first == last) {
                    break;
                }
                first = end;
            }
        }
        AppMethodBeat.o(122766);
        return arrayList;
    }
}
