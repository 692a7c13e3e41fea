/*
 * Stand-in for com.evmerel.account.oauth.UserInfoResult of the phone maker's account OAuth SDK,
 * which cannot be had: the status of a user-info request and, on success, the user's info as the
 * server sent it.
 */
package com.evmerel.account.oauth;

import com.evmerel.account.oauth.constant.Constant;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in: the result of a user-info request. */
public class UserInfoResult {
    private int statusCode;
    private String statusMsg;
    private JSONObject info;

    /** Takes the server's answer; an answer that is no JSON object fails. */
    public void setJson(String json) throws JSONException {
        info = new JSONObject(json);
        statusCode = Constant.STATUS.STATUS_SUCCESS;
    }

    /** The user's info, or null when the request failed. */
    public JSONObject getInfo() {
        return info;
    }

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

    @Override
    public String toString() {
        return "UserInfoResult{statusCode=" + statusCode + ", statusMsg=" + statusMsg + "}";
    }
}
