package com.baidu;

import android.view.MotionEvent;
import android.view.View;

/**
 * The data side of the item adapters (ItemAdapter for the tabs, CompositeAdapter for the grid):
 * it counts the rows, binds them into their holders and takes the clicks and hovers on them.
 * T is the type of a tab/header row, E the type of a grid item.
 */
public interface ItemHelper<T, E> {
    /** Number of rows. */
    int getCount();

    /** Binds row {@code position} into a tab/header holder. */
    void bindItem(ItemHolder<T> holder, int position);

    /** Binds grid item {@code position} into its holder. */
    void bind(ValueCallback3<E> holder, int position);

    /** Whether row {@code position} is a blank placeholder with no item. */
    boolean isBlankItem(int position);

    /** Row {@code position} was clicked; the two flags are passed on as the adapter gives them. */
    void onItemClick(int position, boolean scroll, boolean animate);

    /** A hover event on the view of row {@code position}; the flags as in onItemClick. */
    void onItemHover(View view, MotionEvent event, int position, boolean scroll, boolean animate);
}
