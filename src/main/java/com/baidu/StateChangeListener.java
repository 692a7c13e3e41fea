package com.baidu;

public interface StateChangeListener {
    /**
     * Both flags arrive in one call, so listeners always see them as a pair.
     */
    void onStateChanged(boolean first, boolean second);
}
