package com.baidu;

public interface StateChangeListener {
    /**
     * Reports a change between a ShareSource and a ShareTarget, together with a changed flag.
     */
    void onStateChanged(ShareSource shareSource, ShareTarget shareTarget, boolean changed);
}
