/*
 * Maps each raw item, in input order, to one sticker-pack exposure ItemData that wraps just that
 * item in a singleton list. Empty input gives an empty list, and a null list or keyword fails the
 * parameter checks before any work is done.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.repository.model.SearchResultModuleType;
import com.baidu.input.shopbase.search.result.presenter.SearchResultViewType;

import java.util.ArrayList;
import java.util.List;

public final class StickerPackSearchMapper implements ResultLoader2 {
    @Override
    public List<ItemData> fetchItems(List<DynamicDataItem> list, String str) {
        AppMethodBeat.i(122776);
        Preconditions4.checkParameterNotNull(list, "raw");
        Preconditions4.checkParameterNotNull(str, "keyword");
        ArrayList arrayList = new ArrayList();
        for (DynamicDataItem dynamicDataItem : list) {
            arrayList.add(new ItemData(SearchResultModuleType.STICKER_PACK_EXPOSE, SearchResultViewType.STICKER_PACK_EXPOSE, CollectionUtilsKt.toSingletonList(dynamicDataItem), false, null));
        }
        AppMethodBeat.o(122776);
        return arrayList;
    }
}
