package com.baidu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The plain scroll listener of a panel's list: it is attached to the list and its container like
 * the over-scroll listeners, but adds no effect of its own while the list scrolls.
 */
public class NormalEmptyScrollListener extends RecyclerView.OnScrollListener {
    public View container;
    public RecyclerView recyclerView;

    /** Listens to recyclerView's scrolling inside container. */
    public void attachScrollListener(View container, RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(this);
        }
        this.container = container;
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(this);
        }
    }
}
