package com.baidu;

import io.reactivex.Observable;

public interface ObservableProvider<T> {
    /**
     * Implemented by objects that expose an Observable of T.
     */
    Observable<T> getObservable();
}
