package com.baidu;

/**
 * The answer to a network-state request: exactly one of the two methods is called.
 */
public interface NetworkCallback {
    /** The device has a working network connection. */
    void onAvailable();

    /** The device has no network connection. */
    void onUnavailable();
}
