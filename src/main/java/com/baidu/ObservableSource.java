/*
 * A source contract that hands its values to one RxJava MaybeObserver per subscribe.
 */
package com.baidu;

import io.reactivex.MaybeObserver;

public interface ObservableSource<T> {

  void subscribe(final MaybeObserver<? super T> mObserver);
}
