/*
 * Stand-in for com.evmerel.account.oauth.OauthCallback of the phone maker's account OAuth SDK,
 * which cannot be had: how a request of Oauth reports its progress and its result.
 */
package com.evmerel.account.oauth;

/** Stand-in: hears an authorisation request's loading state and its result. */
public interface OauthCallback {
    void onStartLoading();

    void onResult(OauthResult result);

    void onEndLoading();
}
