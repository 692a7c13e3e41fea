/*
 * Notified when a SugMoreView shows, hides or changes its bounds.
 */
package com.baidu;

public interface ViewPositionCallback {
    void onHide();

    void onPositionChanged(SugMoreView sugMoreView, int left, int top, int right, int bottom);

    void onShow();
}
