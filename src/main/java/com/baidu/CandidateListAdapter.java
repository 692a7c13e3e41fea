package com.baidu;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of candidates that a candidate view shows; it is told when the list or the layout
 * changes so that its view is drawn again.
 */
public class CandidateListAdapter {
    private List<CandidateItem> items;
    private Runnable changeListener;

    public List<CandidateItem> getItems() {
        return items;
    }

    /** Takes a copy of the new list and tells the view. */
    public void setItems(List<CandidateItem> newItems) {
        items = newItems == null ? null : new ArrayList<>(newItems);
        notifyChanged();
    }

    public void setChangeListener(Runnable listener) {
        changeListener = listener;
    }

    /** The candidate area was laid out anew. */
    public void onLayoutChanged() {
        notifyChanged();
    }

    private void notifyChanged() {
        if (changeListener != null) {
            changeListener.run();
        }
    }
}
