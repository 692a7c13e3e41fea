/*
 * Stand-in for com.baidu.sapi2.callback.GetUserInfoCallback of Baidu's passport (sign-in) SDK,
 * which is not available. Without the SDK every request ends in onFailure.
 */
package com.baidu.sapi2.callback;

import com.baidu.sapi2.result.GetUserInfoResult;

/** Stand-in: answer of a user info request. */
public abstract class GetUserInfoCallback {
    public abstract void onSuccess(GetUserInfoResult result);

    public abstract void onFailure(GetUserInfoResult result);

    /** The sign-in token has expired; the base does nothing. */
    public void onBdussExpired(GetUserInfoResult result) {
    }

    public void onStart() {
    }

    public void onFinish() {
    }
}
