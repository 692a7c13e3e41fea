package com.baidu;

public interface StateChangeListener {
    /**
     * Both flags arrive in one call, so listeners always see them as a pair.
     */
    void onStateChanged(boolean first, boolean second);

    /**
     * Reports a change between a share list (ItemListProvider2) and one of its items, together with a changed flag.
     */
    void onStateChanged(ItemListProvider2 shareSource, ShareContent shareTarget, boolean changed);
}
