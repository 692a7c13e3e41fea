package com.baidu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The data side of a paged menu (the logo menu): the whole list of entries, and the window of it
 * that one page shows — the index of its first entry (offset) and the most entries it holds
 * (limit).
 *
 * @param <T> the type of an entry
 */
public class LogoPageModel<T> {

    private List<T> data = new ArrayList<>();
    private int offset;
    private int limit = Integer.MAX_VALUE;

    /** All entries of the menu; never null. */
    public List<T> getData() {
        return data;
    }

    /** Replaces the menu's entries (null clears them). */
    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
    }

    /** The entries of the current page: at most {@link #getLimit()} from {@link #getOffset()}. */
    public List<T> getPage() {
        if (offset >= data.size()) {
            return Collections.emptyList();
        }
        long end = Math.min((long) data.size(), (long) offset + limit);
        return Collections.unmodifiableList(data.subList(offset, (int) end));
    }

    /** The index of the current page's first entry. */
    public int getOffset() {
        return offset;
    }

    /** Sets the index of the current page's first entry (negative counts as 0). */
    public void setOffset(int offset) {
        this.offset = Math.max(0, offset);
    }

    /** The most entries that one page shows. */
    public int getLimit() {
        return limit;
    }

    /** Sets the most entries that one page shows (at least 1). */
    public void setLimit(int limit) {
        this.limit = Math.max(1, limit);
    }
}
