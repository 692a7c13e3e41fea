package com.baidu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of one row of a grouped item list (a tab or a section header): the list's helper
 * hands it its item and whether it is the current one.
 */
public abstract class ItemHolder<E> extends RecyclerView.ViewHolder {

    public ItemHolder(View itemView) {
        super(itemView);
    }

    /** Shows {@code item}; {@code selected} marks the current one. */
    public abstract void accept(E item, boolean selected);
}
