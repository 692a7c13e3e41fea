package com.evmerel.account.oauth.base;

/** Told the result of an account password check, as JSON. */
public interface OnPasswordInfoVerifyListener {
    void onPasswordInfoVerifyResult(String info);
}
