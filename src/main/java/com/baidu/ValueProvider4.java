/*
 * Supplies a value of type T on demand through get, which takes no arguments.
 */
package com.baidu;

public interface ValueProvider4<T> {
    T get();
}
