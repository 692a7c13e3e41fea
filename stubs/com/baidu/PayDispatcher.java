/*
 * Stand-in for the cashier SDK's dispatcher, a billing service that can't be had: no cashier page
 * opens and no channel is offered, so every payment ends unpaid (status 3, failed).
 */
package com.baidu;

import android.content.Context;
import android.os.Bundle;

import com.baidu.poly.wallet.paychannel.IChannelAuth;
import com.baidu.poly.wallet.paychannel.IChannelPay;

public final class PayDispatcher {
    private PayDispatcher() {
    }

    public static void startPay(Context context, Bundle bundle, IChannelPay channelPay, IChannelAuth channelAuth,
                                ActivityNavigator navigator, PayEntry.PayCallback callback) {
        if (callback != null) {
            callback.onPayResult(3, "cashier unavailable", null);
        }
    }
}
