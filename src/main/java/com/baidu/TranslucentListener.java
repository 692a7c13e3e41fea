package com.baidu;

/**
 * Hears whether a window's conversion to translucent went through.
 */
public interface TranslucentListener {
    void onTranslucent(boolean translucent);
}
