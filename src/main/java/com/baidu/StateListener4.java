/*
 * Listener told of a state change, given as a single byte.
 */
package com.baidu;

public interface StateListener4 {
    void onStateChanged(byte b);
}
