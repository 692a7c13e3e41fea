/*
 * Stand-in for the entry of the cashier SDK ("poly" wallet): starts a payment with its channels
 * and tells the callback how it ended. See PayDispatcher.
 */
package com.baidu;

import android.content.Context;
import android.os.Bundle;

import com.baidu.poly.wallet.paychannel.IChannelAuth;
import com.baidu.poly.wallet.paychannel.IChannelPay;

import org.json.JSONObject;

public interface PayEntry {
    /** How the payment ended: 0 paid, 2 cancelled, 3 failed; with the cashier's message. */
    interface PayCallback {
        void onPayResult(int statusCode, String message, JSONObject extra);
    }

    void startPay(Context context, Bundle bundle, IChannelPay channelPay, IChannelAuth channelAuth,
                  ActivityNavigator navigator, PayCallback callback);
}
