/*
 * Runs an Alipay OpenAuthTask of the Deduct type for a signing URL and always reports back through
 * jsonModel.onSuccess. The gateway prefix is stripped from the URL, so only its query string is
 * sent as sign_params. The callback turns the response stored in the result Bundle into a
 * JSONObject.
 */
package com.baidu.poly.wallet.paychannel;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.sdk.app.OpenAuthTask;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.JsonModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelAuth implements IChannelAuth {
    @Override
    public void authorize(Activity activity, String str, final JsonModel<JSONObject> jsonModel) {
        AppMethodBeat.i(103153);
        OpenAuthTask openAuthTask = new OpenAuthTask(activity);
        Map<String, String> hashMap = new HashMap<>();
        // str must be non-null. If it lacks the gateway prefix, it is passed on unchanged.
        hashMap.put("sign_params", str.replace("https://openapi.alipay.com/gateway.do?", ""));
        openAuthTask.execute("com_baidu_poly_cashier_for_ali_pay_result_activity", OpenAuthTask.BizType.Deduct, hashMap, new OpenAuthTask.Callback() {
            {
                AppMethodBeat.i(103134);
                AppMethodBeat.o(103134);
            }

            @Override
            public void onResult(int i, String str2, Bundle bundle) {
                JSONObject jSONObject;
                AppMethodBeat.i(103141);
                if (jsonModel != null) {
                    if (bundle == null) {
                        jSONObject = new JSONObject();
                    } else {
                        try {
                            String str3 = (String) bundle.get("alipay_user_agreement_page_sign_response");
                            jSONObject = str3 == null ? new JSONObject() : new JSONObject(str3);
                        } catch (JSONException e) {
                            jSONObject = new JSONObject();
                            e.printStackTrace();
                        }
                    }
                    jsonModel.onSuccess(jSONObject);
                }
                AppMethodBeat.o(103141);
            }
        }, false);
        AppMethodBeat.o(103153);
    }
}
