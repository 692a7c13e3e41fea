/*
 * Stand-in for com.evmerel.account.oauth.UserInfoCallback of the phone maker's account OAuth SDK,
 * which cannot be had: how a user-info request reports its result.
 */
package com.evmerel.account.oauth;

/** Stand-in: hears the result of a user-info request. */
public interface UserInfoCallback {
    void onUseInfoResult(UserInfoResult result);
}
