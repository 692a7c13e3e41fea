package com.baidu;

/**
 * Told which item of a scrolling list the user picked (the candidate scroller calls it once the
 * scroll has settled on the item).
 *
 * @param <T> the type of the items
 */
public interface ItemSelectListener<T> {
    void onItemSelected(T item);
}
