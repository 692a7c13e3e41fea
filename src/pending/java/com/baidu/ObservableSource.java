package com.baidu;

public interface ObservableSource<T> {

  void subscribe(final ResultCallback5<? super T> mObserver);
}
