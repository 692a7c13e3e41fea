/*
 * Callback type with one method that takes one value and returns nothing.
 */
package com.baidu;

public interface Consumer2<S> {
    void accept(S source);
}
