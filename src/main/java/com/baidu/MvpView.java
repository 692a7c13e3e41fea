package com.baidu;

/**
 * The view side that a presenter attaches.
 */
public interface MvpView {
}
