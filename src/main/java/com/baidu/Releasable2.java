/*
 * Single-method interface for objects that expose a no-argument release call.
 */
package com.baidu;

public interface Releasable2
{
  void release();
}
