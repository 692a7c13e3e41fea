/*
 * Base for operators that produce U values and keep a reference to an upstream Observable4 of T.
 */
package com.baidu;

public abstract class BaseUpstreamOperator<T, U> extends Observable3<U> implements ObservableSource2<T> {
  public final Observable4<T> upstream;
  
  public BaseUpstreamOperator(Observable4<T> upstream) {
    this.upstream = upstream;
  }
}
