/*
 * Abstract RecyclerView adapter for a flat list built from header, footer, group, child and
 * trailer counts that subclasses supply. It also uses each position as its stable item id.
 */
package com.baidu.input.layout.widget.expandablerv;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseExpandableAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public BaseExpandableAdapter(Context context) {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int i) {
        return i;
    }

    public abstract int getChildCount(int i);

    public abstract int getFooterCount();

    public abstract int getGroupCount();

    public abstract int getHeaderCount();

    public abstract int getTrailerCount();

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // The total is the sum of headers, footers, groups, every group's children and trailers.
        // For example, 1 header, 0 footers, 2 groups with 3 and 1 children, and 1 trailer give
        // 1+0+2+4+1 = 8. The group count is re-read on every loop pass.
        int headerCount = getHeaderCount() + 0;
        int footerCount = getFooterCount() + headerCount;
        int groupCount = footerCount + getGroupCount() + 0;
        for (int i2 = 0; i2 < getGroupCount(); i2++) {
            groupCount += getChildCount(i2);
        }
        return groupCount + getTrailerCount();
    }
}
