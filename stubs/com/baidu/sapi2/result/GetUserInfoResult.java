/*
 * Stand-in for com.baidu.sapi2.result.GetUserInfoResult of Baidu's passport (sign-in) SDK, which
 * is not available: the signed-in user's display name and avatar address.
 */
package com.baidu.sapi2.result;

/** Stand-in: user info answered by the sign-in SDK. */
public class GetUserInfoResult extends SapiResult {
    public String displayname;
    public String portraitHttps;
}
