package com.baidu;

/** Told when the AR view is ready and when it is released; both optional. */
public interface ViewCallback {
    default void onViewReady() {
    }

    default void onViewReleased() {
    }
}
