/*
 * Loader that delivers a result of type T to the given RequestCallback.
 */
package com.baidu;

public interface ResultLoader<T> {
    void load(RequestCallback<T> requestCallback);
}
