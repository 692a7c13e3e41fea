/*
 * Stand-in for com.baidu.sofire.ac.Callback, the result callback of Baidu's security SDK
 * ("sofire"), which is not available. A callback handed to it gets its begin, end and error calls;
 * this base does nothing on any of them.
 */
package com.baidu.sofire.ac;

/** Stand-in: base of the security SDK's asynchronous callbacks; every hook is a no-op. */
public abstract class Callback {

    public Object onBegin(Object... args) {
        return null;
    }

    public Object onEnd(Object... result) {
        return null;
    }

    public Object onError(Object... errorCode) {
        return null;
    }
}
