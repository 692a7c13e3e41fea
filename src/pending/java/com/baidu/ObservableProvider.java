package com.baidu;

public interface ObservableProvider<T> {
    /**
     * Implemented by objects that expose an Observable3 of T.
     */
    Observable3<T> getObservable();
}
