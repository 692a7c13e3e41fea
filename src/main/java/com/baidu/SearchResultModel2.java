/*
 * Holds one page of search results: the query, the suggestion items, a selected index, a total
 * count, optional extra info and a has-more flag. It also provides a helper that builds a search
 * URL for a query text.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.search.CSrc;

import java.util.List;

public class SearchResultModel2 {
    public List<SuggestionItem> items;
    public String query;
    /**
     * Starts at -1, which is below any list index, until setSelectedIndex stores a value. The
     * setter does no range check.
     */
    public int selectedIndex = -1;
    public int totalCount = 0;
    public ExtraInfo extra = null;
    /**
     * False until setHasMore is called, so a new model reports no further results.
     */
    public boolean hasMore = false;

    public void setQuery(String str) {
        this.query = str;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public List<SuggestionItem> getItems() {
        return this.items;
    }

    public String getQuery() {
        return this.query;
    }

    public ExtraInfo getExtra() {
        return this.extra;
    }

    public boolean isHasMore() {
        return this.hasMore;
    }

    public void setItems(List<SuggestionItem> list) {
        this.items = list;
    }

    public void setTotalCount(int i) {
        this.totalCount = i;
    }

    public void setExtra(ExtraInfo extraInfo) {
        this.extra = extraInfo;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public void setSelectedIndex(int i) {
        this.selectedIndex = i;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public static class ExtraInfo {
        public AdInfo2 adInfo;
        public String label;
    }

    public static class SuggestionItem {
        public boolean completed;
        public String text;
        public String subtitle;

        public static String buildQueryUrl(String str, CSrc cSrc) {
            AppMethodBeat.i(66506);
            // The URL-encoded text is appended directly after the base search URL, which is built
            // from the application and cSrc's value. No separator is added here.
            String str2 = SearchUrlBuilder.getInstance().buildSearchUrl(AppConfig3.getApplication(), cSrc.getValue()) + AppConfig3.urlEncode(str);
            AppMethodBeat.o(66506);
            return str2;
        }
    }
}
