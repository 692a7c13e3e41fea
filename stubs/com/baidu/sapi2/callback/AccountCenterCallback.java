/*
 * Stand-in for com.baidu.sapi2.callback.AccountCenterCallback, the account-centre page callback
 * of Baidu's passport (sign-in) SDK, which is not available. Without the SDK no account centre
 * opens, so no callback is ever made.
 */
package com.baidu.sapi2.callback;

/** Stand-in: callback of the sign-in SDK's account-centre page. */
public abstract class AccountCenterCallback {

    /** The page asked to jump to another target; the base does nothing. */
    public void onJumpTo(String target) {
    }

    /** A social account was bound; the base does nothing. */
    public void onSocialBind(String type) {
    }

    /** The account-centre page closed with this result; the base does nothing. */
    public void onFinish(com.baidu.sapi2.result.AccountCenterResult result) {
    }
}
