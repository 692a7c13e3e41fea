package com.baidu;

/**
 * A fixed-size, indexed holder of items.
 */
public interface FixedSizeArray<T> {

    /** The item at {@code index}. */
    T get(int index);

    /**
     * Replaces the item at {@code index}.
     *
     * @return whether the item was stored
     */
    boolean set(int index, T value);

    /** The number of slots. */
    int size();
}
