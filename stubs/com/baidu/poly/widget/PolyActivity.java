/*
 * Stand-in for the cashier SDK's cashier page. It holds no pay channels: it runs the cashier's
 * sign-in step (PayAuthManager) and, as no channel can be had, ends the payment unpaid (status 3).
 */
package com.baidu.poly.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.PayAuthManager;
import com.baidu.PayEntry;
import com.baidu.PayParams;

import org.json.JSONException;
import org.json.JSONObject;

public class PolyActivity extends Activity {
    /** The callback of the payment that is running; cleared once it is told the end. */
    public static volatile PayEntry.PayCallback payCallback;

    private PayAuthManager authManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authManager = new PayAuthManager(PayParams.getInstance(), null, null);
        authManager.startAuth(this, "LOGIN_REQUIRED", (passed, payParams) -> {
            onPayListener(3, 119101, "cashier unavailable");
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        authManager.onActivityResult(this, requestCode, resultCode, data);
    }

    /** Ends the running payment with the status (0 paid, 2 cancelled, 3 failed) and the error code. */
    public static void onPayListener(int statusCode, int errorCode, String message) {
        PayEntry.PayCallback callback = payCallback;
        payCallback = null;
        if (callback == null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            extra.put("errorCode", errorCode);
        } catch (JSONException ignored) {
        }
        callback.onPayResult(statusCode, message, extra);
    }
}
