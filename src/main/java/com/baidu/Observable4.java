/*
 * Declares one subscribe method taking a ResultObserver2 for values of T.
 */
package com.baidu;

public abstract interface Observable4<T>
{
  public abstract void subscribe(ResultObserver2<? super T> observer);
}
