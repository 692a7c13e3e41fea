/*
 * Base RecyclerView adapter that keeps the Context it was built with and an item size for its
 * subclasses.
 */
package com.baidu;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ContextRecyclerAdapter extends RecyclerView.Adapter {

    public Context context;
    public int itemWidth;
    public int itemHeight;

    public ContextRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * The only writer of itemWidth and itemHeight in this class; both stay 0 until it is called.
     */
    public void setItemSize(int itemWidth, int itemHeight) {
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    public void updateData(List itemList, boolean clearAll) {

    }
}
