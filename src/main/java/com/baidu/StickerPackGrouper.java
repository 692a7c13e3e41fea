/*
 * Splits raw search results into consecutive groups of three and wraps each group as a
 * sticker-pack ItemData row. The final row holds whatever one or two items remain, and an empty
 * input yields an empty list.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.repository.model.SearchResultModuleType;
import com.baidu.input.shopbase.search.result.presenter.SearchResultViewType;

import java.util.ArrayList;
import java.util.List;

/**
 * Sticker pack groupings 3 per row.
 */
public final class StickerPackGrouper implements ResultLoader2 {
    @Override
    public List<ItemData> fetchItems(List<DynamicDataItem> raw, String keyword) {
        AppMethodBeat.i(122785);
        Preconditions4.checkNotNull(raw, "raw");
        Preconditions4.checkNotNull(keyword, "keyword");
        List<ItemData> result = new ArrayList<>();
        int last = raw.size() - 1;
        int first = 0;
        // This is the last start index in 0, 3, 6, ... that does not pass last. Seven items give
        // last 6 and starts 0, 3 and 6. Five items give last 4 and starts 0 and 3, with the final
        // row holding 2 items.
        int lastStart = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(0, last, 3);
        // An empty list gives last -1 and a negative lastStart, so no rows are produced.
        if (lastStart >= 0) {
            while (true) {
                int next = first + 3;
                List<DynamicDataItem> temp = new ArrayList<>();
                if (first < next) {
                    // Copies up to three items and stops early at the end of the list for the
                    // final group.
                    for (int i = first; i < raw.size(); i++) {
                        temp.add(raw.get(i));
                        if ((i + 1) >= next) {
                            break;
                        }
                    }
                }
                result.add(new ItemData(SearchResultModuleType.STICKER_PACK,
                        SearchResultViewType.STICKER_PACK, temp, false, null));
                // Stopping at lastStart rather than testing the list size ends the loop right
                // after the final, possibly partial, group.
                if (first == lastStart) {
                    break;
                }
                first = next;
            }
        }
        AppMethodBeat.o(122785);
        return result;
    }
}
