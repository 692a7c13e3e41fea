/*
 * Base RecyclerView holder that stores the adapter position and the item last passed to bind, so
 * subclasses can read them later.
 */
package com.baidu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

  public int position;
  public T item;

  public BaseViewHolder(View itemView) {
    super(itemView);
  }

  public void bind(int position, T item) {
    this.position = position;
    this.item = item;
  }
}
