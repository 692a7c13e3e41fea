/*
 * Receives the events of an asynchronous source: a Releasable on subscribe, then a success value,
 * an error or completion.
 */
package com.baidu;

public interface Observer2<T> {

    void onSubscribe(Releasable d);

    void onSuccess(T value);

    void onError(Throwable e);

    void onComplete();
}
