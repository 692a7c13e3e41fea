/*
 * Stand-in for the cashier SDK's dispatcher, a billing service that can't be had: no channel is
 * offered, so every payment ends unpaid (status 3, failed). A payment whose user the cashier has
 * not signed in opens the cashier page (PolyActivity) for its sign-in step first.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.poly.wallet.paychannel.IChannelAuth;
import com.baidu.poly.wallet.paychannel.IChannelPay;
import com.baidu.poly.widget.PolyActivity;

public final class PayDispatcher {
    private PayDispatcher() {
    }

    public static void startPay(Context context, Bundle bundle, IChannelPay channelPay, IChannelAuth channelAuth,
                                ActivityNavigator navigator, PayEntry.PayCallback callback) {
        if (callback == null) {
            return;
        }
        if (context != null && !LoginStateStore.loggedIn) {
            PayParams.getInstance().restoreFrom(bundle);
            PolyActivity.payCallback = callback;
            Intent intent = new Intent(context, PolyActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return;
        }
        callback.onPayResult(3, "cashier unavailable", null);
    }
}
