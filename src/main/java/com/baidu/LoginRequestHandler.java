/*
 * Answers a JavaScript login request. The request is parsed as JSON, and if LoginChecker reports a
 * logged-in user the callback gets {"status":"1"} at once. Otherwise the empty response object and
 * the callback are passed to LoginChecker.login.
 */
package com.baidu;

import com.baidu.JsMessageHandler;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequestHandler implements JsMessageHandler {
    public LoginChecker loginChecker;

    public LoginRequestHandler(Context ctx, LoginChecker checker) {
        // The Context is not kept; only the checker is stored.
        this.loginChecker = checker;
    }

    @Override
    public void onMessage(String request, JsonCallback responder) {
        AppMethodBeat.i(147836);
        JSONObject json = new JSONObject();

        try {
            JSONObject params = new JSONObject(request);
            readRequestParams(params);
            if (this.loginChecker.isLogin()) {
                json.put("status", "1");
                responder.onResult(json.toString());
            } else {
                // The empty JSON object and the callback are handed to the checker, which fills in
                // and sends the reply.
                this.loginChecker.login(json, responder);
            }
        } catch (JSONException e1) {
            // When the request is not valid JSON, a non-null responder gets the still-empty object
            // "{}".
            if (responder != null) {
                responder.onResult(json.toString());
            }
        }

        AppMethodBeat.o(147836);
    }

    public final void readRequestParams(JSONObject params) {
        AppMethodBeat.i(147837);
        params.optInt("refresh_type", 1);
        params.optString("loginSource", "");
        AppMethodBeat.o(147837);
    }
}
