/*
 * Single-method callback that receives one value of type T.
 */
package com.baidu;

public interface ValueCallback2<T> {
   void accept(T value);
}
