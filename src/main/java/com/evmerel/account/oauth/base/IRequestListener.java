package com.evmerel.account.oauth.base;

/** Told once per request whether the server answered 200. */
public interface IRequestListener {
    void onRequestSuccess();

    void onRequestFailed();
}
