/*
 * Provides the font tab of the search results, bound to SearchType.FONT. Its module types are the
 * key set of the FONT result config's sorted map, turned into a list. Its no-content row uses the
 * search_result_no_content_des string, formatted with the font tab label. A result counts as empty
 * only when the FONT, FONT_HIGHLIGHT and FONT_RECOMMEND sections all hold no items.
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


public final class FontSearchResultTab extends BaseResultTabView {
    public final SearchType searchType;

    @Override
    public SearchType getSearchType() {
        return this.searchType;
    }

    @Override
    public List<SearchResultModuleType> getSortedModuleTypeList() {
        // AppMethodBeat.i and AppMethodBeat.o bracket each method with the same id, and every
        // return path calls o before returning.
        AppMethodBeat.i(121581);
        Set<SearchResultModuleType> set = SearchResultConfig.FONT.getSortedModuleTypes().keySet();
        List list = kotlin.collections.CollectionsKt.toList(set);
        AppMethodBeat.o(121581);
        return list;
    }

    @Override
    public ItemData createNoContentItem() {
        AppMethodBeat.i(121584);
        // The row has module type DEFAULT, view type NO_CONTENT and an empty item list.
        ItemData itemData = new ItemData(SearchResultModuleType.DEFAULT, SearchResultViewType.NO_CONTENT, kotlin.collections.CollectionsKt.emptyList(), false, getContext().getString(StringResourceIds2.search_result_no_content_des, getContext().getString(StringResourceIds2.search_result_tab_font)));
        AppMethodBeat.o(121584);
        return itemData;
    }

    public FontSearchResultTab(Context context) {
        super(context);
        AppMethodBeat.i(121577);
        searchType = SearchType.FONT;
        AppMethodBeat.o(121577);
    }

    @Override
    public boolean isEmptyResult(Map<SearchResultModuleType, SearchResultSection> map) {
        AppMethodBeat.i(121588);
        Iterator it = kotlin.collections.CollectionsKt.listOf(new SearchResultModuleType[]{SearchResultModuleType.FONT, SearchResultModuleType.FONT_HIGHLIGHT, SearchResultModuleType.FONT_RECOMMEND}).iterator();
        while (true) {
            if (!it.hasNext()) {
                AppMethodBeat.o(121588);
                return true;
            } else if (map.get((SearchResultModuleType) it.next()).getItems().size() > 0) {
                AppMethodBeat.o(121588);
                return false;
            }
        }
    }
}
