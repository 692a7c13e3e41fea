package com.baidu;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered group of items that a bar lays out and draws, such as the candidates of one page.
 */
public class ItemGroup<T> {
    public final List<T> items = new ArrayList<>();

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<? extends T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
    }

    public int size() {
        return items.size();
    }
}
