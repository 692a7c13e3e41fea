package com.baidu;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The data side of a tab list coupled with a grid (DualRecyclerController): besides the rows it
 * binds, it tells the header rows apart, gives the column span of each grid row and follows the
 * grid as it scrolls.
 */
public interface DataSource4<T, E> extends ItemHelper<T, E> {
    /** Whether row {@code position} is a header, which takes the whole span. */
    boolean isHeader(int position);

    /** The item that row {@code position} shows, by which its column span is looked up. */
    int getItem(int position);

    /** The grid scrolled by {@code dx}; the layout manager tells which rows now show. */
    void onGridScrolled(int dx, LinearLayoutManager layoutManager);
}
