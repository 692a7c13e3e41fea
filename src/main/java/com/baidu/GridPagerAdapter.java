package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Serves a list of items to a list view through a ListItemAdapter: the item adapter makes the rows
 * (createView, as tall as its getCount), fills them (bindView) and marks them by position
 * (onViewAttached).
 */
public class GridPagerAdapter<T extends DownloadTask3> extends BaseAdapter {
    public final Context context;
    public final ListItemAdapter itemAdapter;
    public final List<T> items;

    public GridPagerAdapter(Context context, ListItemAdapter itemAdapter, List<T> items) {
        this.context = context;
        this.itemAdapter = itemAdapter;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = itemAdapter.createView();
            row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemAdapter.getCount()));
        }
        itemAdapter.bindView(row, getItem(position));
        itemAdapter.onViewAttached(row, position);
        return row;
    }
}
