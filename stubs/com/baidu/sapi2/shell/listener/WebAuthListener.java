/*
 * Stand-in for com.baidu.sapi2.shell.listener.WebAuthListener of Baidu's passport (sign-in) SDK,
 * which is not available. Without the SDK every sign-in ends in onFailure.
 */
package com.baidu.sapi2.shell.listener;

import com.baidu.sapi2.shell.result.WebAuthResult;

/** Stand-in: answer of a web sign-in. */
public abstract class WebAuthListener {
    public abstract void onSuccess(WebAuthResult result);

    public abstract void onFailure(WebAuthResult result);
}
