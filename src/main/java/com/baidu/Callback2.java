/*
 * Single-method callback that hands one result of type T back to its caller.
 */
package com.baidu;

public interface Callback2<T> {

  void onResult(T res);
}
