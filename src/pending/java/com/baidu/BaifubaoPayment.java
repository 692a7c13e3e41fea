/*
 * Starts a wallet payment from the orderInfo field of PayInfo's JSON and reports failures to the
 * caller with result code 3. Missing pay info fails at once. An exception thrown while starting
 * the payment is recorded in the statistics and the logger, then reported as a PayError.
 */
package com.baidu;

import android.app.Activity;

import com.baidu.android.pay.PayCallBack;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.wallet.api.BaiduWallet;

public class BaifubaoPayment {
    public String orderId;

    public void startPay(Activity activity, PayInfo payInfo, final PayResultCallback callback) {
        AppMethodBeat.i(103126);
        // A null PayInfo or JSON is reported through the callback, if one was given, before
        // orderId is recorded.
        if (payInfo == null || payInfo.json == null) {
            if (callback != null) {
                callback.onResult(3, "baifubao pay info error");
            }
            AppMethodBeat.o(103126);
            return;
        }
        this.orderId = payInfo.name;
        try {
            // optString returns an empty string when orderInfo is absent, so the payment call
            // still goes ahead.
            String orderInfo = payInfo.json.optString("orderInfo");
            BaiduWallet.getInstance().doPay(activity, orderInfo, new PayCallBack() {
                {
                    AppMethodBeat.i(103061);
                    AppMethodBeat.o(103061);
                }
            });
        } catch (Throwable t) {
            PayStatistics.log(119102, "3", this.orderId, "-404404", t.getMessage());
            if (callback != null) {
                callback.onResult(3, new PayError("-404404", t.getMessage()).toString());
            }
            PayLogger.log("BaifubaoPay Error", t);
        }
        AppMethodBeat.o(103126);
    }
}
