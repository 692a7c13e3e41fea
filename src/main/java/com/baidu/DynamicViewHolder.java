package com.baidu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The holder of one module's view in a dynamic shop page's list. */
public class DynamicViewHolder extends RecyclerView.ViewHolder {
    public DynamicViewHolder(View itemView) {
        super(itemView);
    }
}
