/*
 * Declares a generic store of items with bulk and single insertion, key lookup, removal and size
 * queries.
 */
package com.baidu;

import java.util.List;

public interface ItemStore<T> {
    int addAll(T[] items);

    T add(T item);

    int count();

    T get(String key);

    int getCapacity();

    List<T> getItems();

    T getLast();

    T remove(T item);

    void removeAt(int index);

    int size();
}
