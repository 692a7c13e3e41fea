/*
 * One module's part of a search result. It holds the converted items, the latest page info and a
 * loading-more flag, and turns them into the rows a list shows. replaceItems and appendItems pass
 * raw DynamicDataItem lists and the keyword through the ResultLoader2. buildItems adds an optional
 * title row and, when showTitle is set and more pages remain, a load-more row.
 * buildNextPageRequest needs setPageInfo to have been called first, and asks for the page after
 * the stored one.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shopbase.constants.SearchType;
import com.baidu.input.shopbase.repository.SearchResultRequest;
import com.baidu.input.shopbase.repository.model.SearchResultModel;
import com.baidu.input.shopbase.repository.model.SearchResultModuleType;
import com.baidu.input.shopbase.search.result.SearchResultConfig;
import com.baidu.input.shopbase.search.result.presenter.SearchResultViewType;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SearchResultSection {
    /**
     * Not changed in this class. buildItems puts its value into the load-more row as the text true
     * or false.
     */
    public boolean loadingMore;
    public final SearchResultModuleType moduleType;
    public final ResultLoader2 processor;
    public final boolean showTitle;
    public final List<ItemData> items = new ArrayList();
    /**
     * Null until setPageInfo is called; buildNextPageRequest's not-null check needs it set.
     */
    public SearchResultModel.PageInfo pageInfo = null;

    public SearchResultSection(SearchResultModuleType searchResultModuleType, boolean z, ResultLoader2 resultLoader2) {
        Preconditions4.checkParameterNotNull(searchResultModuleType, "moduleType");
        Preconditions4.checkParameterNotNull(resultLoader2, "processor");
        AppMethodBeat.i(121596);
        this.moduleType = searchResultModuleType;
        this.showTitle = z;
        this.processor = resultLoader2;
        AppMethodBeat.o(121596);
    }

    public final void setPageInfo(SearchResultModel.PageInfo pageInfo) {
        AppMethodBeat.i(121605);
        Preconditions4.checkParameterNotNull(pageInfo, "pageInfo");
        this.pageInfo = pageInfo;
        AppMethodBeat.o(121605);
    }

    public final List<ItemData> getItems() {
        return this.items;
    }

    public final void replaceItems(String str, List<DynamicDataItem> list) {
        AppMethodBeat.i(121609);
        Preconditions4.checkParameterNotNull(str, "keyword");
        Preconditions4.checkParameterNotNull(list, "raw");
        this.items.clear();
        this.items.addAll(this.processor.fetchItems(list, str));
        if (this.items.size() > 0) {
            // Only the first item of a fresh list is marked as the first row.
            this.items.get(0).setFirstRow(true);
        }
        AppMethodBeat.o(121609);
    }

    public final void appendItems(String str, List<DynamicDataItem> list) {
        AppMethodBeat.i(121611);
        Preconditions4.checkParameterNotNull(str, "keyword");
        Preconditions4.checkParameterNotNull(list, "raw");
        // Appending leaves first-row marks alone, so items from later pages are never marked
        // first.
        this.items.addAll(this.processor.fetchItems(list, str));
        AppMethodBeat.o(121611);
    }

    public final List<ItemData> buildItems(SearchType searchType) {
        AppMethodBeat.i(121616);
        Preconditions4.checkParameterNotNull(searchType, "searchType");
        // An empty section yields no rows at all, not even a title.
        if (this.items.isEmpty()) {
            List<ItemData> emptyList = CollectionsKt.emptyList();
            AppMethodBeat.o(121616);
            return emptyList;
        }
        ArrayList arrayList = new ArrayList();
        SearchResultConfig config = SearchResultConfig.Companion.of(searchType);
        Preconditions4.checkNotNull(config);
        // Whether a title row appears depends on the config for the search type, not on showTitle.
        if (config.hasTitle(this.moduleType)) {
            arrayList.add(new ItemData(this.moduleType, SearchResultViewType.TITLE, CollectionsKt.emptyList(), false, this.moduleType.getTitle()));
        }
        arrayList.addAll(this.items);
        // showTitle gates only the load-more row; there is none once the stored page is the last
        // one.
        if (this.showTitle && (this.pageInfo != null)) {
            SearchResultModel.PageInfo pageInfo = this.pageInfo;
            Preconditions4.checkNotNull(pageInfo);
            if (!pageInfo.isLastPage()) {
                // The row's text is the loadingMore flag as a string, for example "false".
                arrayList.add(new ItemData(this.moduleType, SearchResultViewType.LOAD_MORE, CollectionsKt.emptyList(), false, String.valueOf(this.loadingMore)));
            }
        }
        AppMethodBeat.o(121616);
        return arrayList;
    }

    public final SearchResultRequest.RequestPageInfo buildNextPageRequest() {
        AppMethodBeat.i(121626);
        SearchResultModel.PageInfo pageInfo = this.pageInfo;
        Preconditions4.checkNotNull(pageInfo);
        // Returns null on the last page, so no further request is built.
        if (pageInfo.isLastPage()) {
            AppMethodBeat.o(121626);
            return null;
        }
        String moduleKey = this.moduleType.getKey();
        SearchResultModel.PageInfo pageInfo2 = this.pageInfo;
        Preconditions4.checkNotNull(pageInfo2);
        // A stored page 2 gives a request for page 3 under this module's key.
        int nextPage = pageInfo2.getPageNo() + 1;
        SearchResultRequest.RequestPageInfo requestPageInfo = new SearchResultRequest.RequestPageInfo(moduleKey, nextPage);
        AppMethodBeat.o(121626);
        return requestPageInfo;
    }
}
