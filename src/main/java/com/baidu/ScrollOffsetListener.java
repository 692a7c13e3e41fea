package com.baidu;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView scroll listener that keeps the total scroll offsets since it was added and hands
 * each step to its callback together with the totals.
 */
public class ScrollOffsetListener extends RecyclerView.OnScrollListener {

    /** Gets each scroll step: the step (dx, dy) and the totals so far. */
    public interface ScrollCallback {
        void onScrolled2(RecyclerView recyclerView, int dx, int dy, int totalDx, int totalDy);

        /** The list's scroll state changed (idle, dragging, settling). */
        default void onStateChanged(RecyclerView recyclerView, int newState) {
        }
    }

    private final ScrollCallback callback;
    private int totalDx;
    private int totalDy;

    public ScrollOffsetListener(ScrollCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        totalDx += dx;
        totalDy += dy;
        if (callback != null) {
            callback.onScrolled2(recyclerView, dx, dy, totalDx, totalDy);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (callback != null) {
            callback.onStateChanged(recyclerView, newState);
        }
    }

    /** Starts the totals again from 0, e.g. after the list's data was replaced. */
    public void reset() {
        totalDx = 0;
        totalDy = 0;
    }
}
