package com.baidu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches the scrolling of an AR list and tells its listener how far it scrolled and where it
 * stands (the list's vertical scroll offset).
 */
public class RankSectionHelper extends RecyclerView.OnScrollListener {
    /** Told on every scroll of the list. */
    public interface RankSectionListener {
        void onScrollPositionChanged(int dy, int offset);
    }

    /** The items of one section, as the list's presenter gives it (3, 4, 9); kept for the listener. */
    public final int sectionSize;
    public RankSectionListener listener;

    public RankSectionHelper(int sectionSize) {
        this.sectionSize = sectionSize;
    }

    public void setListener(RankSectionListener listener) {
        this.listener = listener;
    }

    /** Same as {@link #setListener}. */
    public void setRankSectionListener(RankSectionListener listener) {
        setListener(listener);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (listener != null) {
            listener.onScrollPositionChanged(dy, recyclerView.computeVerticalScrollOffset());
        }
    }
}
