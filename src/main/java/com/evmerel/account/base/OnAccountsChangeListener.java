package com.evmerel.account.base;

/** Told when the signed-in account changes, with the account's data as JSON. */
public interface OnAccountsChangeListener {
    void onAccountsChanged(String accountJsonStr);
}
