package com.baidu;

/**
 * Joins Observable3 and ResultObserver2 in one type, adding no members of its own.
 */
public abstract class AbstractTaskSubscriber<T> extends Observable3<T> implements ResultObserver2<T> {
}
