package com.baidu;

/**
 * The list that a list popup shows: one row per item, the chosen row checked. Holds the callback
 * for a tap on a row.
 */
public final class PopupListView {
    private PopupListView() {
    }

    /**
     * Receives a tap on a row: its position, the item's name and whether the row is checked after
     * the tap.
     */
    public interface OnItemClickListener {
        void onClick(int position, String name, boolean checked);
    }
}
