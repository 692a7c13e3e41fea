/*
 * Listener contract with two no-argument hooks, onShow and onHide.
 */
package com.baidu;

public interface VisibilityListener2 {
    void onHide();

    void onShow();
}
