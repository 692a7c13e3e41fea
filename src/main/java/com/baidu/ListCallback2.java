package com.baidu;

import java.util.List;

/**
 * Receives the list of items once a load finishes.
 */
public interface ListCallback2<T> {
    void onLoaded(List<? extends T> items);
}
