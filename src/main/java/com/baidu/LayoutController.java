package com.baidu;

/**
 * A view of the AR panel that the container tells when the panel is made and when it goes.
 */
public interface LayoutController {
    void onCreate();

    void onDestroy();
}
