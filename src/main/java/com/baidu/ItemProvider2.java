package com.baidu;

/**
 * Gives the items of a list by position, for views that show a window of them.
 */
public interface ItemProvider2<T> {
    int getCount();

    T getItem(int index);
}
