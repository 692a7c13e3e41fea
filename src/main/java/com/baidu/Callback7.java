/*
 * Callback contract that hands a single integer result code to onResult.
 */
package com.baidu;

public interface Callback7 {
  public void onResult(int code);
}
