package com.baidu;

/**
 * Hears each new value of a running animation.
 */
public interface AnimValueListener {
    void onValueUpdate(Object value);
}
