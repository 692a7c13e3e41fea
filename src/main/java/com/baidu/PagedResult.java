/*
 * Immutable page of results: the items, whether more follow, the index the page starts at and the
 * total count.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public final class PagedResult<R> implements MarkerContract {
    public final boolean hasMore;
    public final List<R> items;
    public final int startIndex;
    public final int totalCount;

    public final int getTotalCount() {
        return this.totalCount;
    }

    public final int getStartIndex() {
        return this.startIndex;
    }

    public PagedResult(boolean z, List<? extends R> list, int i, int i2) {
        // A null list fails here before any field is set; the list is stored as given, not copied,
        // so later changes by the caller show through.
        Preconditions4.checkNotNullParameter(list, "items");
        AppMethodBeat.i(29176);
        this.hasMore = z;
        this.items = (List<R>) list;
        this.startIndex = i;
        this.totalCount = i2;
        AppMethodBeat.o(29176);
    }

    public final List<R> getItems() {
        return this.items;
    }

    public final boolean isHasMore() {
        return this.hasMore;
    }
}
