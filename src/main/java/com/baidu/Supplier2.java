package com.baidu;

/**
 * Supplies a value of type T each time {@link #get()} is called.
 */
public interface Supplier2<T> {

    /**
     * Returns the current value.
     */
    T get();
}
