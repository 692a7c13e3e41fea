/*
 * Stand-in for com.baidu.sapi2.result.AccountCenterResult, the result of the account-centre page
 * of Baidu's passport (sign-in) SDK, which is not available. Says whether the account was
 * destroyed or frozen there; without the SDK neither happens.
 */
package com.baidu.sapi2.result;

/** Stand-in: outcome of the sign-in SDK's account-centre page. */
public class AccountCenterResult extends SapiResult {
    /** The account was closed (destroyed) in the account centre. */
    public boolean isAccountDestory;
    /** The account is frozen. */
    public boolean isAccountFreeze;
}
