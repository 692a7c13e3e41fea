/*
 * Stand-in for com.baidu.sapi2.shell.callback.SapiCallBack, the result callback of Baidu's
 * passport (sign-in) SDK, which is not available. Without the SDK no sign-in runs, so nothing
 * calls it.
 */
package com.baidu.sapi2.shell.callback;

/** Stand-in: result of a sign-in SDK request. */
public interface SapiCallBack<R> {

    void onSuccess(R response);

    void onNetworkFailed();

    void onSystemError(int errorCode);
}
