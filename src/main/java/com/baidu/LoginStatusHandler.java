/*
 * Answers a JavaScript message with the login state as JSON, e.g. {"status":"1"} when logged in
 * and "0" otherwise; the message text itself is not read.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONObject;

public class LoginStatusHandler implements JsMessageHandler {
    private static final String KEY_STATUS = "status";
    private static final String LOGIN = "1";
    private static final String UNLOGIN = "0";

    public LoginChecker loginChecker;

    public LoginStatusHandler(Context context, LoginChecker loginChecker) {
        this.loginChecker = loginChecker;
    }

    @Override
    public void onMessage(String message, JsonCallback callback) {
        AppMethodBeat.i(87894);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_STATUS, loginChecker.isLogin() ? LOGIN : UNLOGIN);
            callback.onResult(jsonObject.toString());
        } catch (Exception ex) {
            if (null != callback) {
                callback.onResult(jsonObject.toString());
            }
        }
        AppMethodBeat.o(87894);
    }
}
