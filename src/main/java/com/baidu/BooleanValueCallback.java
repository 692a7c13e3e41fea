/*
 * Callback that receives a value of type T together with one boolean.
 */
package com.baidu;

public interface BooleanValueCallback<T> {

    void accept(T t, boolean z);
}
