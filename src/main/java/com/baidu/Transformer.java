/*
 * Converts an F into a T through apply, and redeclares equals for implementers.
 */
package com.baidu;

public interface Transformer<F, T> {
    T apply(F input);

    @Override
    boolean equals(Object obj);
}
