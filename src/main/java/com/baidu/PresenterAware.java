/*
 * Contract for a component that accepts a presenter of type T.
 */
package com.baidu;

public interface PresenterAware<T> {
    void setPresenter(T presenter);
}
