/*
 * Observer contract with the four RxJava-style callbacks, typed by the item type T.
 */
package com.baidu;

import io.reactivex.disposables.Disposable;

public interface ResultObserver2<T> {
    void onComplete();

    void onError(Throwable th);

    void onNext(T t);

    void onSubscribe(Disposable disposable);
}
