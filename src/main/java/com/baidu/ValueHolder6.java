/*
 * Declares a generic get() and a boolean hasValue() for implementations to supply.
 */
package com.baidu;

public interface ValueHolder6<T> {
    T get();

    boolean hasValue();
}
