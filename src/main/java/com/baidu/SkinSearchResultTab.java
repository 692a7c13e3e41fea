/*
 * Result tab for the skin search type. It supplies its SearchType, the placeholder item shown when
 * nothing matches, the module order taken from SearchResultConfig.SKIN, and the test that decides
 * whether results are empty.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.constants.SearchType;
import com.baidu.input.shopbase.repository.model.SearchResultModuleType;
import com.baidu.input.shopbase.search.result.BaseResultTabView;
import com.baidu.input.shopbase.search.result.SearchResultConfig;
import com.baidu.input.shopbase.search.result.presenter.SearchResultViewType;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class SkinSearchResultTab extends BaseResultTabView {
    /**
     * Set once to SKIN in the constructor and returned by getSearchType.
     */
    public final SearchType searchType;

    public SkinSearchResultTab(Context context) {
        super(context);
        Preconditions4.checkParamNotNull(context, "context");
        AppMethodBeat.i(121642);
        this.searchType = SearchType.SKIN;
        AppMethodBeat.o(121642);
    }

    @Override
    public SearchType getSearchType() {
        return this.searchType;
    }

    @Override
    public ItemData createNoContentItem() {
        AppMethodBeat.i(121657);
        // The placeholder uses the DEFAULT module, the NO_CONTENT view type and an empty item
        // list, and its text is the no-content message formatted with the skin tab's label.
        ItemData itemData = new ItemData(SearchResultModuleType.DEFAULT, SearchResultViewType.NO_CONTENT, CollectionsKt.emptyList(), false, getContext().getString(StringResourceIds2.search_result_no_content_des, getContext().getString(StringResourceIds2.search_result_tab_skin)));
        AppMethodBeat.o(121657);
        return itemData;
    }

    @Override
    public List<SearchResultModuleType> getSortedModuleTypeList() {
        AppMethodBeat.i(121651);
        // Module order follows the iteration order of the sortedModuleTypes keys, copied into a
        // list.
        Set<SearchResultModuleType> keySet = SearchResultConfig.SKIN.getSortedModuleTypes().keySet();
        Preconditions4.checkValueNotNull(keySet, "SKIN.sortedModuleTypes.keys");
        List<SearchResultModuleType> list = kotlin.collections.CollectionsKt.toList(keySet);
        AppMethodBeat.o(121651);
        return list;
    }

    @Override
    public boolean isEmptyResult(Map<SearchResultModuleType, SearchResultSection> map) {
        AppMethodBeat.i(121666);
        Preconditions4.checkParamNotNull(map, "data");
        // Only the SKIN and SKIN_HIGHLIGHT sections count: the result is empty when both have zero
        // items. Both keys must be in the map, because checkNotNull rejects a missing section.
        Iterator<SearchResultModuleType> it = CollectionsKt.listOf(new SearchResultModuleType[]{SearchResultModuleType.SKIN, SearchResultModuleType.SKIN_HIGHLIGHT}).iterator();
        while (it.hasNext()) {
            SearchResultSection searchResultSection = map.get(it.next());
            Preconditions4.checkNotNull(searchResultSection);
            if (searchResultSection.getItems().size() > 0) {
                AppMethodBeat.o(121666);
                return false;
            }
        }
        AppMethodBeat.o(121666);
        return true;
    }
}
