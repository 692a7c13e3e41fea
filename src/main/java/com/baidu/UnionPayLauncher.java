/*
 * Starts the UnionPay agent activity for an order. The "tn" field of payInfo becomes the orderInfo
 * extra, and the callback is set on the activity's companion before the activity is started.
 */
package com.baidu;

import android.app.Activity;
import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.poly.wallet.paychannel.ChinaPayAgentActivity;

import org.json.JSONObject;

public final class UnionPayLauncher {
    public static final void launch(Activity activity, JSONObject payInfo, ResultCallback17 callback) {
        AppMethodBeat.i(103296);
        // A null payInfo reports code 3 with an error string and starts nothing; a null callback
        // is skipped without error.
        if (payInfo == null) {
           if (callback != null) {
              callback.onResult(3, "union_pay_info_null_error");
           }
           AppMethodBeat.o(103296);
           return;
        }
        Intent intent = new Intent(activity, ChinaPayAgentActivity.class);
        intent.putExtra("orderInfo", payInfo.optString("tn"));
        ChinaPayAgentActivity.Companion.setCallback(callback);
        activity.startActivity(intent);

        AppMethodBeat.o(103296);
     }
}
