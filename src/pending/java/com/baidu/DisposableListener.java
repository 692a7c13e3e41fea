package com.baidu;

/**
 * Called with the event describing a new subscription.
 */
public interface DisposableListener {
    void onSubscribe(DisposableEvent event);
}
