/*
 * Callback for a producer that delivers values, an error, or completion.
 */
package com.baidu;

public interface ResultObserver<T> {
  void onComplete();
  
  void onError(Throwable error);
  
  void onNext(T value);
}
