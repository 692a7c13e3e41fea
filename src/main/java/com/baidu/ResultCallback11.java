/*
 * Generic callback that receives a value, a DynamicAnimation and a boolean flag.
 */
package com.baidu;

public interface ResultCallback11<T> {
    void onResult(T t, DynamicAnimation dynamicAnimation, boolean z);
}
