/*
 * Supplies the sticker tab of the search result view. Its search type is fixed to STICKER, its
 * module order comes from the STICKER result configuration, and its no-content row text is built
 * from string resources. A result counts as empty only by the size of its sticker section.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.constants.SearchType;
import com.baidu.input.shopbase.repository.model.SearchResultModuleType;
import com.baidu.input.shopbase.search.result.BaseResultTabView;
import com.baidu.input.shopbase.search.result.SearchResultConfig;
import com.baidu.input.shopbase.search.result.presenter.SearchResultViewType;

import java.util.List;
import java.util.Map;
import java.util.Set;


public final class StickerResultTab extends BaseResultTabView {
    public final SearchType searchType;

    public StickerResultTab(Context context) {
        super(checkedContext(context));
        AppMethodBeat.i(121680);
        this.searchType = SearchType.STICKER;
        AppMethodBeat.o(121680);
    }

    // Checks the parameter before the super call.
    private static Context checkedContext(Context context) {
        Preconditions4.checkNotNullParameter(context, "context");
        return context;
    }

    @Override
    public SearchType getSearchType() {
        return this.searchType;
    }

    @Override
    public List<SearchResultModuleType> getSortedModuleTypeList() {
        AppMethodBeat.i(121688);
        // Sorted here means the iteration order of the configuration map's keys, and toList copies
        // them in that order.
        Set<SearchResultModuleType> keySet = SearchResultConfig.STICKER.getSortedModuleTypes().keySet();
        Preconditions4.checkNotNullExpressionValue(keySet, "STICKER.sortedModuleTypes.keys");
        List<SearchResultModuleType> sortedTypes = kotlin.collections.CollectionsKt.toList(keySet);
        AppMethodBeat.o(121688);
        return sortedTypes;
    }

    @Override
    public ItemData createNoContentItem() {
        AppMethodBeat.i(121694);
        // The no-content row carries no items.
        List arrayList = kotlin.collections.CollectionsKt.emptyList();
        SearchResultModuleType searchResultModuleType = SearchResultModuleType.DEFAULT;
        SearchResultViewType searchResultViewType = SearchResultViewType.NO_CONTENT;
        // The localized tab name is passed as the format argument of the no-content description.
        String string = getContext().getString(StringResourceIds2.search_result_no_content_des, getContext().getString(StringResourceIds2.search_result_tab_sticker));
        ItemData itemData = new ItemData(searchResultModuleType, searchResultViewType, arrayList, false, string);
        AppMethodBeat.o(121694);
        return itemData;
    }

    @Override
    public boolean isEmptyResult(Map<SearchResultModuleType, SearchResultSection> map) {
        AppMethodBeat.i(121698);
        Preconditions4.checkNotNullParameter(map, "data");
        // The list holds only STICKER, so the loop runs once and every other section in the map is
        // ignored.
        for (SearchResultModuleType searchResultModuleType : CollectionUtilsKt.toSingletonList(SearchResultModuleType.STICKER)) {
            SearchResultSection searchResultSection = map.get(searchResultModuleType);
            // A map without a STICKER section fails this check instead of counting as empty.
            Preconditions4.checkNotNull(searchResultSection);
            // A sticker section with 3 items returns false; with 0 items the loop ends and true is
            // returned.
            if (searchResultSection.getItems().size() > 0) {
                AppMethodBeat.o(121698);
                return false;
            }
        }
        AppMethodBeat.o(121698);
        return true;
    }
}
