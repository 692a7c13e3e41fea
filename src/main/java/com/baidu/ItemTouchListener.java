package com.baidu;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hears what an item touch helper does with a list's items: one item dragged onto another, an
 * item picked up, an item back at rest, and an item's view cleared after the gesture.
 */
public interface ItemTouchListener {
    void onItemMove(RecyclerView.ViewHolder from, RecyclerView.ViewHolder to);

    void onItemSelected(RecyclerView.ViewHolder viewHolder);

    void onItemIdle(RecyclerView.ViewHolder viewHolder);

    void onItemCleared(RecyclerView.ViewHolder viewHolder);
}
