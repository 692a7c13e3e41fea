/*
 * One page of string items plus a flag telling whether more items follow; both fields are public
 * and final, and the getters return them as they are.
 */
package com.baidu;

import java.util.List;

public class ItemPage {
    public final List<String> items;
    public final boolean hasMore;

    public ItemPage(List<String> items, boolean hasMore) {
        this.items = items;
        this.hasMore = hasMore;
    }

    public List<String> getItems() {
        return this.items;
    }

    public boolean isMore() {
        return this.hasMore;
    }
}
