/*
 * Stand-in for com.baidu.sofire.core.CallArgs, the argument and result holder that Baidu's security
 * SDK ("sofire") passes through a call; the SDK is not available.
 */
package com.baidu.sofire.core;

/** Stand-in: the result of a call to the security SDK, as its callback stores it. */
public class CallArgs {
    /** The call's result. */
    public Object f;
}
