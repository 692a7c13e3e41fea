/*
 * Base RecyclerView adapter that holds one item click listener for subclasses to call with the
 * clicked view and its position; the listener is null until setListener is called.
 */
package com.baidu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemClickAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    public OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
