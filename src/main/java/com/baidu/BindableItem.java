package com.baidu;

/** A list row that shows one item, drawn as selected or not. */
public interface BindableItem {
    void bind(Object item, boolean isSelected, int position);
}
