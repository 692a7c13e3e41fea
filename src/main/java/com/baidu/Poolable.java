/*
 * Declares a single perform action for implementations to carry out.
 */
package com.baidu;

public interface Poolable {
  void perform();
}
