package com.baidu;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll and child events of a RecyclerView, registered on the view that reports them
 * (ARRecyclerView.registerScrollListener). RecyclerScrollAdapter gives empty defaults.
 */
public interface RecyclerScrollListener {
    /**
     * The scroll state changed to newState (one of RecyclerView.SCROLL_STATE_*).
     */
    void onStateChanged(RecyclerView recyclerView, int newState);

    /**
     * The list scrolled by dx, dy pixels.
     */
    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    /**
     * The child at the adapter position came onto the screen.
     */
    void onChildAttached(RecyclerView recyclerView, int position);

    /**
     * The child at the adapter position left the screen.
     */
    void onChildDetached(RecyclerView recyclerView, int position);
}
