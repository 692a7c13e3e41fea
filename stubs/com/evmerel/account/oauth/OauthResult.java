/*
 * Stand-in for com.evmerel.account.oauth.OauthResult of the phone maker's account OAuth SDK, which
 * cannot be had: the status of an authorisation and, on success, its token and open id.
 */
package com.evmerel.account.oauth;

import com.evmerel.account.oauth.constant.Constant;

/** Stand-in: the result of an authorisation request. */
public class OauthResult {
    private int statusCode;
    private String statusMsg;
    private String accessToken;
    private String openid;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenid() {
        return openid;
    }

    public boolean isSuccess() {
        return statusCode == Constant.STATUS.STATUS_SUCCESS;
    }

    @Override
    public String toString() {
        return "OauthResult{statusCode=" + statusCode + ", statusMsg=" + statusMsg + "}";
    }
}
