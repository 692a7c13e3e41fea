/*
 * Contract with two calls: attachView for a view of type V, and destroy.
 */
package com.baidu;

public interface Presenter2<V extends MvpView> {
    void attachView(V v);

    void destroy();
}
