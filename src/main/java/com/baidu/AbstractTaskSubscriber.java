package com.baidu;

import io.reactivex.Observable;

/**
 * Joins RxJava's Observable and ResultObserver2 in one type, adding no members of its own.
 */
public abstract class AbstractTaskSubscriber<T> extends Observable<T> implements ResultObserver2<T> {
}
