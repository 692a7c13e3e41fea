package com.baidu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches the scrolling of an AR list and tells its listener how far it scrolled and where it
 * stands (the list's vertical scroll offset).
 */
public class RankSectionHelper extends RecyclerView.OnScrollListener {
    /** Told on every scroll of the list, and of the item at its top when a scroll settles. */
    public interface RankSectionListener {
        default void onScrollPositionChanged(int dy, int offset) {
        }

        default void selectEmoticon(int tabId, int pos) {
        }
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

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE || listener == null
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        if (first != RecyclerView.NO_POSITION) {
            listener.selectEmoticon(sectionSize, first);
        }
    }
}
