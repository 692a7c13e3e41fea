/*
 * A counted source of items, each fetched by its index.
 */
package com.baidu;

public interface ItemSource {
    int getCount();

    ShortSupplier getItem(int i);
}
