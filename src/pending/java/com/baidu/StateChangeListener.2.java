package com.baidu;

public interface StateChangeListener {
    /**
     * Reports a change between a share list (ItemListProvider2) and one of its items, together with a changed flag.
     */
    void onStateChanged(ItemListProvider2 shareSource, ShareContent shareTarget, boolean changed);
}
