/*
 * Generic value source: get returns the value, and addListener takes a provider.
 */
package com.baidu;

public interface ValueHolder4<T> {
    void addListener(ValueProvider4<T> supplier);

    T get();
}
