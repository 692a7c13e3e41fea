/*
 * Adapter contract that supplies item and footer holders, per-position column spans within a span
 * count, an item count and a listener.
 */
package com.baidu;

import android.view.ViewGroup;

public interface TypedAdapter<T, E> {
    ItemHolder<T> createViewHolder(ViewGroup viewGroup);

    ItemHolder<E> createFooterHolder(ViewGroup viewGroup);

    int getColumnSpan(int position, int spanCount);

    int getItemCount();

    void setListener(ItemViewHolder7 variantCustomizedListener);
}
