/*
 * Paged, listenable source of items with positional access, size and release.
 */
package com.baidu;

import java.util.List;

public interface ItemSource2<T, F> {
    void addListener(ResultCallback13<List<T>> callback);

    T get(int position);

    List<F> getPage(int page);

    void release();

    int size();
}
