/*
 * Lets a SortedList drive RecyclerView updates: each change callback calls the adapter's matching
 * notification with the same positions and counts. Subclasses supply the rest of
 * SortedList.Callback, such as compare.
 */
package com.baidu;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

/**
 * 把列表的插入、删除、移动和变更转发给 RecyclerView.Adapter。
 */
public abstract class SortedAdapterCallback<T2> extends SortedList.Callback<T2> {
    public final RecyclerView.Adapter adapter;

    public SortedAdapterCallback(RecyclerView.Adapter adapter2) {
        adapter = adapter2;
    }

    @Override
    public void onInserted(int position, int count) {
        adapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        adapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        // The payload is passed through so the adapter can rebind only part of each changed item.
        adapter.notifyItemRangeChanged(position, count, payload);
    }
}
