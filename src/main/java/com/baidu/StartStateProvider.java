package com.baidu;

/**
 * Tells whether something has started, and lets that state be reset.
 */
public interface StartStateProvider {
    boolean isStarted();

    void resetStarted();
}
