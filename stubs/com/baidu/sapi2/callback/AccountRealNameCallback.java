/*
 * Stand-in for com.baidu.sapi2.callback.AccountRealNameCallback of Baidu's passport (sign-in)
 * SDK, which is not available. Without the SDK no verification runs, so no callback is made.
 */
package com.baidu.sapi2.callback;

/** Stand-in: answer of a real-name verification. */
public abstract class AccountRealNameCallback {
    /** The verification page closed; the base does nothing. */
    public void onFinish() {
    }
}
