/*
 * BufferedFlowable subclass constructed from an RxJava Observable source.
 */
package com.baidu;

import io.reactivex.Observable;

public final class ObservableWrapper2<T> extends BufferedFlowable<T> {

    public ObservableWrapper2(Observable<T> source) {
    }
}
