/*
 * Stand-in for com.baidu.sapi2.shell.listener.WebAuthListener of Baidu's passport (sign-in) SDK,
 * which is not available. Without the SDK every sign-in ends in onFailure.
 */
package com.baidu.sapi2.shell.listener;

import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.shell.result.WebAuthResult;

/** Stand-in: answer of a web sign-in. */
public abstract class WebAuthListener {
    public abstract void onSuccess(WebAuthResult result);

    public abstract void onFailure(WebAuthResult result);

    /** Called with the signed-in account before onSuccess; the stand-in never signs anyone in. */
    public void beforeSuccess(SapiAccount account) {
    }

    /** Called with the authorisation code of a third-party sign-in; never called by the stand-in. */
    public void onAuthSuccess(String authCode) {
    }
}
