package com.baidu;

/**
 * Callbacks for hide, reset and show status changes.
 */
public interface StatusListener2 {
    void onHide();

    void onReset();

    void onShow();
}
