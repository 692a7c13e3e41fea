/*
 * Contract for registering clip entries and looking them up by membership or index.
 */
package com.baidu;

public interface ItemRegistry {
    boolean contains(ClipEntry item);

    int indexOf(ClipEntry item);

    void register(ClipEntry item);

    void clear();
}
