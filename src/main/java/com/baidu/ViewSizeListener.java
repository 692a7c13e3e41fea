/*
 * Receives a PresenterResult when a view's size changes and returns a flag.
 */
package com.baidu;

public interface ViewSizeListener {
    boolean onViewSizeChangeListener(PresenterResult result);
}
