package com.baidu;

import org.json.JSONObject;

/**
 * The account side of the web page's login requests: whether a user is logged in, and the login
 * that answers the page through its callback once it ends.
 */
public interface LoginChecker {
    boolean isLogin();

    /**
     * Starts a login; the answer (json with its "status") goes to callback when it ends.
     */
    void login(JSONObject json, JsonCallback callback);
}
