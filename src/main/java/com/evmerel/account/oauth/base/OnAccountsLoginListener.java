package com.evmerel.account.oauth.base;

/**
 * Answer of an "is the account signed in" command: the status (200 on success), whether an account
 * is signed in, and the message that came with the status.
 */
public interface OnAccountsLoginListener {
    void onAccountLogin(int stat, boolean isLogin, String msg);
}
