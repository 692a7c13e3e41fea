/*
 * RecyclerView view holder that only wraps the given item view.
 */
package com.baidu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder7 extends RecyclerView.ViewHolder{

    public ItemViewHolder7(View itemView) {
        super(itemView);
    }
}
